/*
 * Content modes that WebViewFragment.showState switches between; DEFAULT leaves every view
 * unchanged.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication;

public enum ContentState {
    WEB_VIEW, MESSAGE, DEFAULT
}
