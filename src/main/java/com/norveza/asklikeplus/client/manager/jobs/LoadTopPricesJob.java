/*
 * Loads top prices in the background and copies the prices carried by the status into the shared
 * client data, but only when the status is OK and the task was not cancelled. The status is
 * returned either way, so callers see failures while the cached prices stay as before.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.top.topprices.TopPricesStatus;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.state.ClientDataBase;

public class LoadTopPricesJob extends ManagedJob<Void, Void, TopPricesStatus> {

    @Override
    protected JobTask<Void, Void, TopPricesStatus> getRunningTask() {
        return (JobTask<Void, Void, TopPricesStatus>) new JobTask<Void, Void, TopPricesStatus>() {
            @Override
            protected TopPricesStatus doInBackground(Void... params) {
                final TopPricesStatus result = client.loadTopPrices();

                LoadTopPricesJob.this.logI("Результат загрузки цен на топ: " + result);

                if (!isCancelled() && result == TopPricesStatus.OK) {
                    ((ClientDataBase) clientData).setTopPrices(result.getTopPrices());
                }

                return result;
            }
        }.execute();
    }
}
