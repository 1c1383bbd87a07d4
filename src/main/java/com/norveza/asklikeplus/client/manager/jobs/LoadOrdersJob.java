/*
 * Loads the current like orders and mirrors them into client data. NO_ORDERS clears the stored
 * likes and OK replaces them with the returned list. Every other result, and any result once the
 * task is cancelled, leaves the stored likes as they were.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.likes.orders.LoadLikesResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;

public class LoadOrdersJob extends ManagedJob<Void, Void, LoadLikesResult> {

    @Override
    protected JobTask<Void, Void, LoadLikesResult> getRunningTask() {
        return (JobTask<Void, Void, LoadLikesResult>) new JobTask<Void, Void, LoadLikesResult>() {
            @Override
            protected LoadLikesResult doInBackground(Void... voids) {
                LoadLikesResult result = client.loadLikeOrders();
                logI("Результат выгрузки заказов: " + result);

                if (!isCancelled()) {
                    switch (result) {
                        case NO_ORDERS:
                            clientData.clearLikes();
                            break;

                        case OK:
                            clientData.setLikes(result.getLikes());
                            break;

                        // Unlike the jobs that throw on an unlisted result, this one accepts any
                        // other value quietly, keeping the previously stored orders.
                        default:

                            break;
                    }
                }
                return result;
            }
        }.execute();
    }
}
