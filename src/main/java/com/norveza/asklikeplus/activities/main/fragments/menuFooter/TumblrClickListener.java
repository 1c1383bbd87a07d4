/*
 * Opens the link stored under the "tumblr" key as a plain URI and logs an analytics click.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter;

import android.view.View;

import app.events.AnalyticsEvents;
import utils.share.ShareIntents;

class TumblrClickListener implements View.OnClickListener {

    final MenuFooterFragment menuFooterFragment;

    TumblrClickListener(MenuFooterFragment menuFooterFragment) {
        this.menuFooterFragment = menuFooterFragment;
    }

    @Override
    public void onClick(View v) {
        final String link = menuFooterFragment.getSocialLink("tumblr");
        // With no settings loaded the link is null, so nothing opens and nothing is logged.
        if (link != null) {
            ShareIntents.openUri(menuFooterFragment.getActivity(), link);
            AnalyticsEvents.INSTANCE.logClickTumblrContact();
        }
    }
}
