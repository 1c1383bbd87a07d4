/*
 * Starts a boost load on click only when no boost animation is running, the view exists, and a
 * presenter is present and idle; it then sets boostRequested.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.view.View;

class BoostClickListener implements View.OnClickListener {
    final MenuHeaderFragmentImpl fragment;

    BoostClickListener(MenuHeaderFragmentImpl menuHeaderFragment) {
        this.fragment = menuHeaderFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.boostAnimating && fragment.isViewExists && fragment.boostPresenter != null && !fragment.boostPresenter.isLoading()) {
            fragment.boostPresenter.load();
            fragment.boostRequested = true;
        }
    }
}
