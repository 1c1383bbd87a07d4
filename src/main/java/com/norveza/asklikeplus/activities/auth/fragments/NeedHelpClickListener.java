/*
 * Starts the launch fragment's support email flow when the help text is tapped.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.view.View;

class NeedHelpClickListener implements View.OnClickListener {
    final LaunchFragment fragment;

    NeedHelpClickListener(LaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendSupportEmail();
    }
}
