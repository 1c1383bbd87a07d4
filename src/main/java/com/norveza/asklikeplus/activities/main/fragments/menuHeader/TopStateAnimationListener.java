/*
 * Loops the top state icon animation while topStatePresenter exists and is loading. It sets
 * topStateAnimating at start and clears it at any end with no presenter or no load.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.view.animation.Animation;

class TopStateAnimationListener implements Animation.AnimationListener {
    final MenuHeaderFragmentImpl fragment;

    TopStateAnimationListener(MenuHeaderFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.topStateAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (fragment.topStatePresenter == null || !fragment.topStatePresenter.isLoading()) {
            fragment.topStateAnimating = false;
        } else if (fragment.isViewExists) {
            fragment.topStateImageView.startAnimation(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
