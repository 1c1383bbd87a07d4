/*
 * Background task that ignores its parameters and runs the whole web-view authentication sequence
 * off the main thread; the result reaches onResult through ResultTask.
 */
package com.norveza.asklikeplus.client.auth.webview;

import com.norveza.asklikeplus.client.auth.LoadResult;
import com.norveza.asklikeplus.client.auth.ResultTask;

abstract public class WebViewAuthTask extends ResultTask {
    @Override
    protected Object doInBackground(Object[] params) {
        return authenticate();
    }

    final protected LoadResult authenticate(Void... params) {
        return WebViewAuthPerformer.performAuthentication();
    }
}
