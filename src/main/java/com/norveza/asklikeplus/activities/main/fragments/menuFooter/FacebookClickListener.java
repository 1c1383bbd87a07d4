/*
 * Opens the Facebook group link found under the "facebook" key of the news-counter settings and
 * logs an analytics click.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter;

import android.view.View;

import app.events.AnalyticsEvents;
import utils.share.ShareIntents;

class FacebookClickListener implements View.OnClickListener {

    final MenuFooterFragment menuFooterFragment;

    FacebookClickListener(MenuFooterFragment menuFooterFragment) {
        this.menuFooterFragment = menuFooterFragment;
    }

    @Override
    public void onClick(View v) {
        final String link = menuFooterFragment.getSocialLink("facebook");
        // When ClientData holds no settings the link is null, so the click neither opens anything
        // nor gets logged.
        if (link != null) {
            ShareIntents.openFacebookGroup(menuFooterFragment.getActivity(), link);
            AnalyticsEvents.INSTANCE.logClickFacebookContact();
        }
    }
}
