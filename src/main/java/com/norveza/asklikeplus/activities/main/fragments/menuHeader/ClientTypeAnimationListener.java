/*
 * Loops the client type icon animation while the fragment's loading state reports the client type
 * as loading, and keeps clientTypeAnimating true through the whole loop.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.view.animation.Animation;

class ClientTypeAnimationListener implements Animation.AnimationListener {
    final MenuHeaderFragmentImpl fragment;

    ClientTypeAnimationListener(MenuHeaderFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.clientTypeAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (fragment.getLoadingState().isClientTypeLoading()) {
            // If the view is gone, the animation is not replayed, but the flag stays true.
            if (fragment.isViewExists) {
                fragment.clientTypeImageView.startAnimation(animation);
            }
        } else {
            fragment.clientTypeAnimating = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
