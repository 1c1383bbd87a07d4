/*
 * On a profile tap with no gift animation running, receives the bonus at once if it is available.
 * Otherwise it flags the bonus to be received after the bonus state loads, then starts that load.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final MenuHeaderFragmentImpl fragment;

    ProfileClickListener(MenuHeaderFragmentImpl menuHeaderFragment) {
        this.fragment = menuHeaderFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.giftAnimating) {
            if (fragment.bonusAvailable) {
                fragment.receiveBonus();
                return;
            }
            // the bonus is requested once its state has been loaded
            fragment.receiveBonusAfterLoad = true;
            fragment.loadBonusState();
        }
    }
}
