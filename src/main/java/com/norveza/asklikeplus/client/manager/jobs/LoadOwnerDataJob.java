/*
 * Loads the owner's profile data in the background and saves it into client data only when the
 * result is OK and the task was not cancelled. A failed load keeps the previous owner data, and
 * the result is returned unchanged for the caller to inspect.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.flow.results.OwnerDataResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.state.ClientDataBase;

public class LoadOwnerDataJob extends ManagedJob<Void, Void, OwnerDataResult> {

    @Override
    protected JobTask<Void, Void, OwnerDataResult> getRunningTask() {
        return (JobTask<Void, Void, OwnerDataResult>) new JobTask<Void, Void, OwnerDataResult>() {
            @Override
            protected OwnerDataResult doInBackground(Void... voids) {
                OwnerDataResult result = client.loadOwnerData();
                logI("Результат загрузки данных профиля: " + result);

                if (!isCancelled()) {
                    // The owner data is taken from the result only on OK; the setter lives on
                    // ClientDataBase, so the cast would fail for client data of any other type.
                    if (result == OwnerDataResult.OK) {
                        ((ClientDataBase) clientData).setOwnerData(result.getOwnerData());
                    }
                }

                return result;
            }
        }.execute();
    }
}
