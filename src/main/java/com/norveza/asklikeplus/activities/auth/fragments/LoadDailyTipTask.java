/*
 * Runs the WebViewAuthTask work and, on completion, hands its LoadResult to the fragment's
 * handleLoadResult.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import com.norveza.asklikeplus.client.auth.LoadResult;
import com.norveza.asklikeplus.client.auth.webview.WebViewAuthTask;

class LoadDailyTipTask extends WebViewAuthTask {

    final AuthenticationFragment fragment;

    LoadDailyTipTask(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecute(Object o) {
        onResult((LoadResult) o);
    }

    @Override
    protected void onResult(LoadResult loadResult) {
        fragment.handleLoadResult(loadResult);
    }
}
