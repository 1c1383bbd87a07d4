/*
 * Refreshes the menu header on click when the fragment allows it. It reloads bonus state, boost,
 * profile, top state and user data and views, and shows an updating label. Client type reloads are
 * throttled separately, and updateRefreshState runs after every click.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.view.View;
import android.widget.TextView;

import com.norveza.asklikeplus.R;

import java.util.concurrent.TimeUnit;

class RefreshClickListener implements View.OnClickListener {
    long lastRefreshMillis;
    final long minIntervalMillis = TimeUnit.SECONDS.toMillis(10);
    final MenuHeaderFragmentImpl fragment;

    RefreshClickListener(MenuHeaderFragmentImpl menuHeaderFragment) {
        this.fragment = menuHeaderFragment;
        // Because this starts at construction time, there is no client type reload in the first
        // ten seconds; for example, clicks at 4 s and 12 s reload it only at 12 s.
        this.lastRefreshMillis = System.currentTimeMillis();
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.canRefresh()) {
            this.fragment.loadBonusState();
            if (this.fragment.boostPresenter != null) {
                this.fragment.boostPresenter.load();
            }
            if (this.fragment.profilePresenter != null) {
                this.fragment.profilePresenter.load();
            }
            if (this.fragment.topStatePresenter != null) {
                this.fragment.topStatePresenter.load();
                // A visible top state icon is hidden while its state reloads.
                if (this.fragment.topStateImageView.getVisibility() == View.VISIBLE) {
                    this.fragment.hideTopState();
                }
            }
            this.fragment.reloadUserData();
            this.fragment.reloadUserViews();
            if (this.fragment.isViewExists) {
                ((TextView) v).setText(R.string.updatingProfileDataTxt);
            }
            // the client type is reloaded at most once per interval
            if (System.currentTimeMillis() - this.lastRefreshMillis >= this.minIntervalMillis) {
                this.lastRefreshMillis = System.currentTimeMillis();
                this.fragment.loadClientType();
            }
        }
        this.fragment.updateRefreshState();
    }
}
