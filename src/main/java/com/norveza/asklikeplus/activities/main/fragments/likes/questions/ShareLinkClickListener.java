/*
 * The empty-state button opens the owner's profile on the ask.fm mobile site, using the owner's
 * short link as the path. Owner data must be present, or the tap throws NullPointerException.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.view.View;

import com.norveza.asklikeplus.client.state.ClientData;

import utils.share.ShareIntents;

class ShareLinkClickListener implements View.OnClickListener {

    final QuestionsFragment fragment;

    ShareLinkClickListener(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String url = "https://m.ask.fm/" + ClientData.getInstance().getOwnerData().getShortLink();
        ShareIntents.openUri(fragment.getContext(), url);
    }
}
