package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication;

import android.view.View;

/**
 * The close icon of the web login toolbar: leaves the web login for the intro screen, which the
 * host opens on onAuthSucceeded.
 */
class NavigationClickListener implements View.OnClickListener {

    final WebViewFragment fragment;

    NavigationClickListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Null once the fragment is detached.
        if (fragment.listener != null) {
            fragment.listener.onAuthSucceeded();
        }
    }
}
