/*
 * Forwards a tap on the terms-of-service text to the fragment's showInfoDialog, which builds and
 * shows a new TermsDialog on each click.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter;

import android.view.View;

class TermsClickListener implements View.OnClickListener {

    final MenuFooterFragment menuFooterFragment;

    TermsClickListener(MenuFooterFragment menuFooterFragment) {
        this.menuFooterFragment = menuFooterFragment;
    }

    @Override
    public void onClick(View v) {
        menuFooterFragment.showInfoDialog();
    }
}
