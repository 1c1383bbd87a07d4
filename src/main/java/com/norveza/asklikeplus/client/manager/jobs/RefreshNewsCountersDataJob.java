package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.common.status.check.StatusCheckResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.state.ClientDataBase;

/**
 * Refreshes news counters and caches them in the client data.
 */
public class RefreshNewsCountersDataJob extends ManagedJob<Void, Void, StatusCheckResult> {
    @Override
    protected JobTask<Void, Void, StatusCheckResult> getRunningTask() {
        return (JobTask<Void, Void, StatusCheckResult>) new JobTask<Void, Void, StatusCheckResult>() {
            @Override
            protected StatusCheckResult doInBackground(Void... params) {
                final StatusCheckResult result = client.refreshNewsCounters();
                RefreshNewsCountersDataJob.this.logI("Результат обновления каунтеров новостей: " + result.toString());

                // Cached only on an uncancelled OK; the result is returned either way.
                if (!isCancelled() && result == StatusCheckResult.OK) {
                    ((ClientDataBase) clientData).setCounter(result.getCounters());
                }

                return result;
            }
        }.execute();
    }
}
