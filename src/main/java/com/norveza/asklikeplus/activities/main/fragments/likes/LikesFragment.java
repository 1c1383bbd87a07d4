/*
 * Hosts the three-page likes screen and reports the visible page to the application's tab tracker.
 * The base sliding-tabs fragment builds the pager from a LikesPagerAdapter. This fragment then
 * reports the current page on resume and, through a PageChangeListener, on each page selection.
 * Index 2 counts as the extra-points tab; any other index, or a missing pager, counts as another
 * tab. showExtraPointsTab lets callers switch to that page.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.asklikeplus.activities.main.fragments.likes.questions.QuestionsHost;
import com.norveza.asklikeplus.base.application.LGPApplication;
import com.norveza.asklikeplus.base.SlidingTabsFragment;

public class LikesFragment extends SlidingTabsFragment implements QuestionsHost {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
                // Added after the base view is created, so swipes and setCurrentItem calls from
                // showExtraPointsTab reach the tab tracker.
                viewPager.addOnPageChangeListener(new PageChangeListener(this));
        return rootView;
    }

    @Override
    protected FragmentPagerAdapter getFragmentPagerAdapter(Context context, FragmentManager fragmentManager) {
        return new LikesPagerAdapter(context, fragmentManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewPager != null) {
            // Uses the same hard-coded index 2 as PageChangeListener, which matches
            // getExtraPointsPosition in the adapter.
            if (viewPager.getCurrentItem() == 2) {
                LGPApplication.Companion.getInstance().getTabTracker().onExtraPointsTabSelected();
            }else {
                LGPApplication.Companion.getInstance().getTabTracker().onOtherTabSelected();
            }
        }else {
            LGPApplication.Companion.getInstance().getTabTracker().onOtherTabSelected();
        }
    }

    public void showExtraPointsTab() {
        // Does nothing until both pager and adapter exist. The cast assumes adapter came from
        // getFragmentPagerAdapter, which builds a LikesPagerAdapter.
        if(viewPager != null && adapter != null) {
            int extraPointsPosition = ((LikesPagerAdapter) adapter).getExtraPointsPosition();
            viewPager.setCurrentItem(extraPointsPosition);
        }
    }


}
