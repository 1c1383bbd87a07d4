/*
 * Buys a place in the top on a background task through the shared client. Unless the task was
 * cancelled, it then stores the returned points and top state in the data store. The parameter and
 * the outcome go back together as a Result, which JobTask posts to the event bus when the task was
 * not cancelled.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.top.data.AfterBuyPlaceInTopPack;
import com.lanmelor.asklikesdk.backend.workers.top.data.BuyPlaceInTopParam;
import com.lanmelor.asklikesdk.backend.workers.top.buyplace.BuyPlaceInTopResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;

public class BuyPlaceInTopJob extends ManagedJob<BuyPlaceInTopParam, Void, BuyPlaceInTopJob.Result> {
    @Override
    protected JobTask<BuyPlaceInTopParam, Void, Result> getRunningTask() {
        // Started with execute rather than THREAD_POOL_EXECUTOR, so it runs on AsyncTask's default
        // executor, unlike the like-order jobs.
        return (JobTask<BuyPlaceInTopParam, Void, Result>) new JobTask<BuyPlaceInTopParam, Void, Result>() {
            private volatile BuyPlaceInTopParam placeInTopParam;

            @Override
            protected Result doInBackground(BuyPlaceInTopParam... params) {
                // Only the first parameter is used, and any extra ones are ignored.
                placeInTopParam = params[0];
                logI("Данные для покупки места в топе: " + placeInTopParam.toString());

                BuyPlaceInTopResult result = client.buyPlaceInTop(placeInTopParam);

                logI("Результат покупки места в топе: " + result.toString());
                // Store updates are skipped once cancel has been called, so a stopped job leaves
                // the cached data as it was. The Result is still built either way.
                if (!isCancelled()) {
                    if (result == BuyPlaceInTopResult.OK) {
                        AfterBuyPlaceInTopPack pack = result.getPack();
                        smartDataStorage.setUserPointsData(pack.getUserPointsData());
                        smartDataStorage.setTopState(pack.getUserTopState());
                    }
                    // On a points shortfall only the points are refreshed, not the top state.
                    if (result == BuyPlaceInTopResult.NOT_ENOUGH_POINTS) {
                        smartDataStorage.setUserPointsData(result.getPointsData());
                    }
                }
                return new Result(placeInTopParam, result);
            }
        }.execute(getParams());
    }

    public static class Result {
        private BuyPlaceInTopParam param;
        private BuyPlaceInTopResult result;

        public Result(BuyPlaceInTopParam param, BuyPlaceInTopResult result) {
            this.param = param;
            this.result = result;
        }

        public BuyPlaceInTopParam getParam() {
            return param;
        }

        public BuyPlaceInTopResult getResult() {
            return result;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "param=" + param +
                    ", result=" + result +
                    '}';
        }
    }
}
