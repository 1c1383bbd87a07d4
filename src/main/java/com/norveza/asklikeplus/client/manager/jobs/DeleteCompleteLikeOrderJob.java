/*
 * Deletes one completed like order on a pooled background thread through the shared client. On
 * success, unless the task was cancelled, it updates that order's status in client data. The order
 * and the delete outcome come back as a Result for the event bus.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import android.os.AsyncTask;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.likes.remove.DeleteLikeOrderResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;

public class DeleteCompleteLikeOrderJob extends ManagedJob<LikeOrder, Void, DeleteCompleteLikeOrderJob.Result> {

    @Override
    protected JobTask<LikeOrder, Void, Result> getRunningTask() {
        return (JobTask<LikeOrder, Void, Result>) new JobTask<LikeOrder, Void, Result>() {
            private volatile LikeOrder order;

            @Override
            protected Result doInBackground(LikeOrder... orders) {
                order = orders[0];

                // A null or unfinished order throws here, before any client call is made.
                if (order == null || !order.isComplete()) {
                    throw new IllegalArgumentException();
                }

                logI("Данные для удаления заказа: " + order);
                DeleteLikeOrderResult result = client.deleteLikeOrder(order);
                logI("Резултат удаления заказа: " + result);

                // Unlike the cancel job, no points are refreshed here; only the order status
                // changes.
                if (!isCancelled() && result == DeleteLikeOrderResult.OK) {
                    clientData.setStatus(order);
                }
                return new Result(order, result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getParams());
    }

    /**
     * Immutable pair of the order and its delete outcome; it declares no toString of its own.
     */
    public static class Result {
        private final LikeOrder order;
        private final DeleteLikeOrderResult result;

        public Result(LikeOrder order, DeleteLikeOrderResult result) {
            this.order = order;
            this.result = result;
        }

        public LikeOrder getOrder() {
            return order;
        }

        public DeleteLikeOrderResult getResult() {
            return result;
        }
    }
}
