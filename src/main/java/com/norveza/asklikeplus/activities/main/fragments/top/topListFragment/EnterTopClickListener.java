/*
 * Click listener for the empty view's button that posts SHOW_ENTER_TOP_EVENT on the app event bus.
 * It ignores both the clicked view and the stored fragment.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import android.view.View;

import com.norveza.asklikeplus.activities.main.fragments.top.TopEvent;

import events.AppEventBus;

class EnterTopClickListener implements View.OnClickListener {
    final TopListFragment fragment;

    EnterTopClickListener(TopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppEventBus.getInstance().post(TopEvent.SHOW_ENTER_TOP_EVENT);
    }
}
