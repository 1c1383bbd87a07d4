/*
 * Starts a stop-follow job for the holder's bound user when its button is tapped. It first tries
 * to show an ad, then switches the row to its progress state.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.list;

import android.content.Context;
import android.view.View;

import ads.AdsHelper;
import com.norveza.asklikeplus.client.manager.params.StopFollowOnTopUserParam;

class StopFollowClickListener implements View.OnClickListener {

    final StopFollowViewHolder holder;

    @Override
    public void onClick(View v) {

        Context context = v.getContext();

        if (context == null)
            return;

        if (holder.topUser == null)
            return;

        AdsHelper.INSTANCE.tryShowAd();

        /*Проверка на случай если задание все же добавится в менеджер*/
        boolean isFollowTaskActive = holder.followManager.isStopFollowOnTopUserJobActive();

        // Only one such job runs at a time, so taps made while one is active are ignored.
        if (!isFollowTaskActive) {

            // The position travels with the job so that UserListAdapter can animate this row's
            // removal when the result arrives.
            StopFollowOnTopUserParam param = new StopFollowOnTopUserParam(holder.topUser, holder.getPosition());
            holder.followManager.stopFollowOnTopUser(param);

            holder.showProgress();
        }

    }

    StopFollowClickListener(StopFollowViewHolder holder) {
        this.holder = holder;
    }
}
