/*
 * Loops the boost icon animation. It sets the fragment's boostAnimating flag when a run starts,
 * and at each end either replays the same animation on boostImageView or clears the flag.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.view.animation.Animation;

class BoostAnimationListener implements Animation.AnimationListener {
    final MenuHeaderFragmentImpl fragment;

    BoostAnimationListener(MenuHeaderFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.boostAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // keep animating while the boost is loading
        if (fragment.boostPresenter == null) {
            // Without a presenter nothing can be loading, so the loop stops here.
            fragment.boostAnimating = false;
        } else if (fragment.boostPresenter.isLoading() && fragment.isViewExists) {
            fragment.boostImageView.startAnimation(animation);
        } else {
            fragment.boostAnimating = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
