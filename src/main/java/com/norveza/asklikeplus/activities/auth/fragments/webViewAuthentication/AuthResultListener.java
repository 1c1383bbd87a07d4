/*
 * Two callbacks the hosting activity implements; WebViewFragment casts the activity to this in
 * onAttach and hands it to the presenter.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication;

public interface AuthResultListener {
    void onAuthSucceeded();
    void onAuthFailed();
}
