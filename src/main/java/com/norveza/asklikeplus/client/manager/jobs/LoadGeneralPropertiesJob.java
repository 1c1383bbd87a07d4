/*
 * Loads app constants from the backend for the "ads" and "core" groups and publishes them to the
 * shared ClientDataStore. This happens only when the load is OK and the task has not been
 * cancelled. Unlike the other jobs, which call execute(), it runs on
 * AsyncTask.THREAD_POOL_EXECUTOR, so it can run alongside tasks started on the default serial
 * executor.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import android.os.AsyncTask;

import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer;
import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult;
import com.lanmelor.asklikesdk.flow.data.ParseMode;
import com.norveza.asklikeplus.client.ClientDataStore;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;

public class LoadGeneralPropertiesJob extends ManagedJob<Void, Void, BackendResult> {

    @Override
    protected JobTask<Void, Void, BackendResult> getRunningTask() {


        return (JobTask<Void, Void, BackendResult>) new JobTask<Void, Void, BackendResult>() {
            @Override
            protected BackendResult doInBackground(Void... voids) {
                BackendResult result = client.loadConstants(ParseMode.CAN_LOAD_PARSE_CONSTANTS, "ads", "core");

                logI("Результат загрузки констант: " + result);

                // The container is read only for OK, and the cancellation check comes after that
                // read. A cancelled task therefore still returns OK but leaves the store
                // unchanged.
                if (result == BackendResult.OK) {
                    ClientAppPropertiesContainer container = result.getContainer();
                    if (!isCancelled()) {
                        ClientDataStore.INSTANCE.setDataContainer(container);
                    }
                }

                return result;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
