/*
 * Forwards a login tap to the fragment's LoginCallback. Nothing happens when the callback is null
 * after detach.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LaunchFragment fragment;

    LoginClickListener(LaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.loginCallback != null) fragment.loginCallback.onLoginRequested();
    }
}
