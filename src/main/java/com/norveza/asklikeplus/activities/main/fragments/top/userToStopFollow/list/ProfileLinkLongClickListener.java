/*
 * Opens the bound user's profile page through ShareIntents when the avatar is long-pressed. It
 * uses the activity that ActivityTracker reports as current, not the view's context. A missing
 * user or activity is only logged.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.list;

import android.content.Context;
import android.view.View;

import com.norveza.asklikeplus.base.WatchedActivity;
import com.norveza.asklikeplus.base.application.ActivityTracker;
import utils.share.ShareIntents;

class ProfileLinkLongClickListener implements View.OnLongClickListener {

    final StopFollowViewHolder holder;

    ProfileLinkLongClickListener(StopFollowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {

        Context context = v.getContext();
        openProfileInBrowser(context);

        // Returning false leaves the long press unconsumed, so Android may still deliver the
        // following click to CopyLinkClickListener on the same avatar.
        return false;
    }

    private void openProfileInBrowser(Context context) {
        if (holder.topUser != null) {
            String link = "https://m.ask.fm/" + holder.topUser.getUserShortLink();
            WatchedActivity activity = ActivityTracker.instance.getCurrentActivity();

            if (activity != null)
                ShareIntents.openUri(activity, link);
            else
                StopFollowViewHolder.logError("Не удалось перейти на страницу в аске, watchingActivity [null]!");

        } else {
            StopFollowViewHolder.logError("Не удалось перейти на страницу в аске, topUser [null]!");
        }
    }

}
