/*
 * AsyncTask base whose onPostExecute, which AsyncTask runs on the main thread, passes the finished
 * LoadResult to onResult.
 */
package com.norveza.asklikeplus.client.auth;

import android.os.AsyncTask;

abstract public class ResultTask<Param> extends AsyncTask<Param, Void, LoadResult> {
    abstract protected void onResult(LoadResult result);

    @Override
    protected void onPostExecute(LoadResult loadResult) {
        onResult(loadResult);
    }
}
