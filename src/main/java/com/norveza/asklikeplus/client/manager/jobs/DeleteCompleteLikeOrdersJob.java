/*
 * Deletes a given number of completed like orders in one client call on a pooled background
 * thread. On success, unless the task was cancelled, it removes that many likes from client data.
 * The count and the outcome come back as a Result for the event bus.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import android.os.AsyncTask;

import com.lanmelor.asklikesdk.backend.workers.likes.remove.DeleteLikeOrderResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;

public class DeleteCompleteLikeOrdersJob extends ManagedJob<Integer, Void, DeleteCompleteLikeOrdersJob.Result> {

    @Override
    protected JobTask<Integer, Void, Result> getRunningTask() {
        return (JobTask<Integer, Void, Result>) new JobTask<Integer, Void, Result>() {
            private volatile int numberOfOrders = -1;

            @Override
            protected Result doInBackground(Integer... integers) {
                // The Integer is unboxed here, so a null first parameter throws. Only the first
                // value is read.
                numberOfOrders = integers[0];

                // Only zero is rejected, so negative counts pass on to the client unchanged.
                if (numberOfOrders == 0) {
                    throw new IllegalArgumentException("numberOfOrders == 0!");
                }

                logI("Данные для удаления выполненных заказов: " + numberOfOrders);
                DeleteLikeOrderResult result = client.deleteCompleteLikeOrders(numberOfOrders);
                logI("Результат удаления выполненных заказов: " + result);

                // For example, a count of 3 with an OK result calls removeLikes(3). Any other
                // result keeps the local likes as they were.
                if (!isCancelled() && result == DeleteLikeOrderResult.OK) {
                    clientData.removeLikes(numberOfOrders);
                }
                return new Result(numberOfOrders, result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getParams());
    }

    public static class Result {
        private final int numberOfOrders;
        private final DeleteLikeOrderResult result;

        public Result(int numberOfOrders, DeleteLikeOrderResult result) {
            this.numberOfOrders = numberOfOrders;
            this.result = result;
        }

        public int getNumberOfOrders() {
            return numberOfOrders;
        }

        public DeleteLikeOrderResult getResult() {
            return result;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "numberOfOrders=" + numberOfOrders +
                    ", result=" + result +
                    '}';
        }
    }
}
