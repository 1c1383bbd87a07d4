/*
 * Loops the gift icon animation while the fragment's loading state reports either the bonus state
 * loading or a bonus being received, and clears giftAnimating once both are done.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.view.animation.Animation;

class GiftAnimationListener implements Animation.AnimationListener {
    final MenuHeaderFragmentImpl fragment;

    GiftAnimationListener(MenuHeaderFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.giftAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (fragment.getLoadingState().isBonusStateLoading() || fragment.getLoadingState().isBonusReceiving()) {
            // A missing view skips the replay but leaves giftAnimating set.
            if (fragment.isViewExists) {
                fragment.giftImageView.startAnimation(animation);
            }
        } else {
            fragment.giftAnimating = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
