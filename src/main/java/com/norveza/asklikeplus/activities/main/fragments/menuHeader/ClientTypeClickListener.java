/*
 * Reloads the client type on click and ignores taps while its icon animation runs, which lasts as
 * long as a load does.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.view.View;

class ClientTypeClickListener implements View.OnClickListener {
    final MenuHeaderFragmentImpl fragment;

    ClientTypeClickListener(MenuHeaderFragmentImpl menuHeaderFragment) {
        this.fragment = menuHeaderFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.clientTypeAnimating) {
            fragment.loadClientType();
        }
    }
}
