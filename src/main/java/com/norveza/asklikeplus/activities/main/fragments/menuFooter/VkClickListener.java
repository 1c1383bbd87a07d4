/*
 * Opens the VK link stored under the "vk" key of the news-counter settings and logs an analytics
 * click.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter;

import android.view.View;

import app.events.AnalyticsEvents;
import utils.share.ShareIntents;

class VkClickListener implements View.OnClickListener {

    final MenuFooterFragment menuFooterFragment;

    VkClickListener(MenuFooterFragment menuFooterFragment) {
        this.menuFooterFragment = menuFooterFragment;
    }

    @Override
    public void onClick(View v) {
        final String link = menuFooterFragment.getSocialLink("vk");
        // A null link, which means no settings are loaded, makes the click do nothing and skips
        // logging.
        if (link != null) {
            ShareIntents.openVk(menuFooterFragment.getActivity(), link);
            AnalyticsEvents.INSTANCE.logClickVkContact();
        }
    }
}
