/*
 * Web client for the help screen that keeps default page handling and only logs, under the "web"
 * tag, when a page starts and finishes loading.
 */
package com.norveza.asklikeplus.base;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {

    /**
     * Set once in the constructor; neither callback here reads it.
     */
    final HtmlHelpActivity helpActivity;

    HelpWebViewClient(HtmlHelpActivity activity) {
        super();
        helpActivity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.i("web", "PAGE LOAD STARTED");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.i("web", "PAGE LOAD FINISHED");
    }

}
