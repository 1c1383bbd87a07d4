/*
 * Sliding-tabs fragment whose pager shows the statistics pages.
 */
package com.norveza.asklikeplus.activities.main.fragments.testStatistics;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norveza.asklikeplus.base.SlidingTabsFragment;

public class StatisticsPagerFragment extends SlidingTabsFragment {

    @Override
    protected FragmentPagerAdapter getFragmentPagerAdapter(Context context, FragmentManager fragmentManager) {
        // Uses the child fragment manager rather than the passed one, so the page fragments are
        // nested inside this fragment.
        return new StatisticsPagerAdapter(new PagerParams(getChildFragmentManager()));
    }
}
