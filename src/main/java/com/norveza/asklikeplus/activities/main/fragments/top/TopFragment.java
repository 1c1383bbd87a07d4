/*
 * Hosts the three swiped pages built by TopPagerAdapter and lets other code switch pages by
 * posting a TopEvent. The view pager from the base class gets the shared page listener in
 * onCreateView, so analytics fire whenever the selected page changes. The fragment listens on the
 * event bus only between onStart and onStop, so a SHOW_ENTER_TOP_EVENT posted while it is stopped
 * is not handled here.
 */
package com.norveza.asklikeplus.activities.main.fragments.top;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.base.SlidingTabsFragment;

import app.events.AnalyticsEvents;
import events.AppEventBus;

import org.greenrobot.eventbus.Subscribe;

public class TopFragment extends SlidingTabsFragment {

    /**
     * One listener per fragment instance, created in the constructor and added to each view pager
     * built in onCreateView.
     */
    private final TopPageChangeListener pageChangeListener;

    public TopFragment() {
        pageChangeListener = new TopPageChangeListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        viewPager.addOnPageChangeListener(pageChangeListener);
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsEvents.INSTANCE.logOpenEarningFollowersScreen();
    }

    @Override
    protected FragmentPagerAdapter getFragmentPagerAdapter(Context context, FragmentManager manager) {
        return new TopPagerAdapter(context, manager);
    }

    @Override
    protected int getTabBackgroundResource() {
        return R.drawable.btn_link_profile;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppEventBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppEventBus.getInstance().unregister(this);
    }

    @Subscribe
    public void onEvent(TopEvent topEvent) {
        switch (topEvent) {
            case SHOW_ENTER_TOP_EVENT:
                // Page 1 is BuyPlaceInTopFragment in TopPagerAdapter's order.
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
