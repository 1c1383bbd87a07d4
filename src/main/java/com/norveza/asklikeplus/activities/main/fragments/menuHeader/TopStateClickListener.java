/*
 * Loads the top state on click unless its icon animation is running, which
 * TopStateAnimationListener keeps going while a load is under way.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.view.View;

class TopStateClickListener implements View.OnClickListener {
    final MenuHeaderFragmentImpl fragment;

    TopStateClickListener(MenuHeaderFragmentImpl menuHeaderFragment) {
        this.fragment = menuHeaderFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.topStateAnimating) {
            fragment.loadTopState();
        }
    }
}
