package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.common.news.counters.NewsCountersStatus;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.state.ClientDataBase;

/**
 * Refreshes news counters and caches them in the client data.
 */
public class RefreshNewsCountersDataJob extends ManagedJob<Void, Void, NewsCountersStatus> {
    @Override
    protected JobTask<Void, Void, NewsCountersStatus> getRunningTask() {
        return (JobTask<Void, Void, NewsCountersStatus>) new JobTask<Void, Void, NewsCountersStatus>() {
            @Override
            protected NewsCountersStatus doInBackground(Void... params) {
                final NewsCountersStatus result = client.refreshNewsCounters();
                RefreshNewsCountersDataJob.this.logI("Результат обновления каунтеров новостей: " + result.toString());

                // Cached only on an uncancelled OK; the result is returned either way.
                if (!isCancelled() && result == NewsCountersStatus.OK) {
                    ((ClientDataBase) clientData).setCounter(result.getCounters());
                }

                return result;
            }
        }.execute();
    }
}
