/*
 * Cancels one like order on a pooled background thread through the shared client. If the cancel
 * succeeds and the task was not cancelled, it records the order's status in client data and
 * refreshes the user's points. The order and the outcome come back as a Result for the event bus.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import android.os.AsyncTask;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.likes.status.CancelLikeOrderResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;

public class CancelLikeOrderJob extends ManagedJob<LikeOrder, Void,
        CancelLikeOrderJob.Result> {
    @Override
    protected JobTask<LikeOrder, Void, Result> getRunningTask() {
        // THREAD_POOL_EXECUTOR lets this run in parallel with other tasks instead of queuing
        // behind them.
        return (JobTask<LikeOrder, Void, Result>) new JobTask<LikeOrder, Void, Result>() {
            private volatile LikeOrder order;

            @Override
            protected Result doInBackground(LikeOrder... orders) {
                order = orders[0];
                logI("Данные для отмены заказа: " + order);
                CancelLikeOrderResult result = client.cancelLikeOrder(order);
                logI("Результат отмены заказа: " + result);

                // Any other result, or a cancelled task, leaves the local state untouched. The
                // Result is returned in every case.
                if (!isCancelled() && result == CancelLikeOrderResult.OK) {
                    clientData.setStatus(order);
                    smartDataStorage.setUserPointsData(result.getUserPointsData());
                }
                return new Result(order, result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getParams());
    }

    /**
     * Immutable pair of the order and the cancel outcome.
     */
    public static class Result {
        private final LikeOrder order;
        private final CancelLikeOrderResult result;

        public Result(LikeOrder order, CancelLikeOrderResult result) {
            this.order = order;
            this.result = result;
        }

        public LikeOrder getOrder() {
            return order;
        }

        public CancelLikeOrderResult getResult() {
            return result;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "order=" + order +
                    ", result=" + result +
                    '}';
        }
    }
}
