/*
 * Opens the publisher page link stored under the "play_market" key of the news-counter settings
 * and logs an analytics click.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter;

import android.view.View;

import app.events.AnalyticsEvents;
import utils.share.ShareIntents;

class PlayMarketClickListener implements View.OnClickListener {

    final MenuFooterFragment menuFooterFragment;

    PlayMarketClickListener(MenuFooterFragment menuFooterFragment) {
        this.menuFooterFragment = menuFooterFragment;
    }

    @Override
    public void onClick(View v) {
        final String link = menuFooterFragment.getSocialLink("play_market");
        // A null link, meaning no settings are loaded, skips both the navigation and the analytics
        // event.
        if (link != null) {
            ShareIntents.openPublisherPage(menuFooterFragment.getActivity(), link);
            AnalyticsEvents.INSTANCE.logClickPlayMarketContact();
        }
    }
}
