package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.top.prices.TopPricesResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.state.ClientDataBase;

/**
 * Loads top prices and caches them in the client data.
 */
public class LoadTopPricesJob extends ManagedJob<Void, Void, TopPricesResult> {

    @Override
    protected JobTask<Void, Void, TopPricesResult> getRunningTask() {
        return (JobTask<Void, Void, TopPricesResult>) new JobTask<Void, Void, TopPricesResult>() {
            @Override
            protected TopPricesResult doInBackground(Void... params) {
                final TopPricesResult result = client.loadTopPrices();

                LoadTopPricesJob.this.logI("Результат загрузки цен на топ: " + result);

                // Only an uncancelled OK replaces the cache; other outcomes keep the previous
                // prices and still return the result.
                if (!isCancelled() && result == TopPricesResult.OK) {
                    ((ClientDataBase) clientData).setTopPrices(result.getTopPrices());
                }

                return result;
            }
        }.execute();
    }
}
