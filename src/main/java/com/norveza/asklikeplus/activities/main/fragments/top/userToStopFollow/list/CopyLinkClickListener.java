/*
 * Copies a user's profile link to the clipboard when the avatar is tapped twice within
 * StopFollowViewHolder.doubleTapWindow. A single tap only records its time. The link is built from
 * the holder's topUser at the moment of the second tap, so it follows whatever row the holder is
 * bound to then. The result is reported through AppEventBus messages.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.list;

import android.content.Context;
import android.view.View;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.ui.AppEventBus;
import utils.ClipboardUtils;

class CopyLinkClickListener implements View.OnClickListener {

    private long lastClickTime;
    final StopFollowViewHolder holder;

    CopyLinkClickListener(StopFollowViewHolder holder) {
        this.holder = holder;
        lastClickTime = -1;
    }

    @Override
    public void onClick(View v) {

        boolean doubleTap;

        // Example with the one-second window: taps at 0 ms and 800 ms copy the link, while taps at
        // 0 ms and 1500 ms make the second tap a new first tap.
        if (lastClickTime != -1 && System.currentTimeMillis() - lastClickTime <= StopFollowViewHolder.doubleTapWindow)
            doubleTap = true;
        else {
            doubleTap = false;
        }

        if (doubleTap) {
            // Resetting to -1 makes a third quick tap start a fresh pair instead of copying again.
            lastClickTime = -1;
            Context context = v.getContext();
            copyProfileLink(context);
        } else {
            lastClickTime = System.currentTimeMillis();
        }
    }

    private void copyProfileLink(Context context) {
        if (holder.topUser != null) {
            String link = "https://m.ask.fm/" + holder.topUser.getUserShortLink();

            boolean copied = ClipboardUtils.copyToClipboard("User url", link, context);

            if (copied)
                AppEventBus.showMessage(R.string.userLinkHasBeenCopiedTxt);
            else
                AppEventBus.showMessage(R.string.errorWhileCopingUserLinkMsg);

        } else {
            StopFollowViewHolder.logError("Не удалось скопировать на страницу в аске, topUser [null]!");
        }
    }

}
