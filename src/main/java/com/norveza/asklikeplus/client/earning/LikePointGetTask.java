package com.norveza.asklikeplus.client.earning;

import android.os.AsyncTask;

import com.lanmelor.asklikesdk.flow.result.PointsResult;
import com.norveza.asklikeplus.client.AppClient;
import com.norveza.asklikeplus.data.likes.LikeDatabaseHelper;

/**
 * One earning step through the client: take a task, like it on the site, confirm it with the
 * backend. The outcome goes to onTaskResult on the main thread.
 */
public abstract class LikePointGetTask extends AsyncTask<Void, Void, PointsResult> {

    @Override
    protected PointsResult doInBackground(Void... params) {
        PointsResult result = AppClient.INSTANCE.earnPoint();
        // Every step goes to the like attempts list of the statistics screen.
        LikeDatabaseHelper.getInstance().addLikeAttempt(AppClient.INSTANCE.getLastTaskSlot(), result);
        return result;
    }

    @Override
    protected void onPostExecute(PointsResult result) {
        onTaskResult(result);
    }

    protected abstract void onTaskResult(PointsResult result);
}
