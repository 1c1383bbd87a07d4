/*
 * Opens the Instagram link found under the "instagram" key of the news-counter settings and logs
 * an analytics click.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter;

import android.view.View;

import app.events.AnalyticsEvents;
import utils.share.ShareIntents;

class InstagramClickListener implements View.OnClickListener {

    final MenuFooterFragment menuFooterFragment;

    InstagramClickListener(MenuFooterFragment menuFooterFragment) {
        this.menuFooterFragment = menuFooterFragment;
    }

    @Override
    public void onClick(View v) {
        final String link = menuFooterFragment.getSocialLink("instagram");
        // A null link, which happens when no settings are loaded, makes the click do nothing and
        // skips the analytics event.
        if (link != null) {
            ShareIntents.openInstagram(menuFooterFragment.getActivity(), link);
            AnalyticsEvents.INSTANCE.logClickInstagramContact();
        }
    }
}
