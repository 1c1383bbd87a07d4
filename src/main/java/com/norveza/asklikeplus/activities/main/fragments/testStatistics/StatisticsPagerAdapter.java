/*
 * Supplies the pages and tab colors for the statistics sliding tabs: one page, titled from TITLES
 * and backed by a new LikeAttemptsFragment. The page count comes from the title array, so a new
 * page needs both a title and a matching case in getItem.
 */
package com.norveza.asklikeplus.activities.main.fragments.testStatistics;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.norveza.asklikeplus.activities.main.fragments.testStatistics.likeAttempts.LikeAttemptsFragment;

import utils.slidingtabscolors.view.TabColorizer;

/**
 * Pager adapter with the like attempts statistics page.
 */
class StatisticsPagerAdapter extends FragmentPagerAdapter implements TabColorizer {

    /**
     * One entry per page: its length is the page count, and each index is a page position.
     */
    private static final String[] TITLES = {
            "Статистика"
    };

    public StatisticsPagerAdapter(PagerParams params) {
        super(params.getFragmentManager());
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LikeAttemptsFragment();
        }
        // Reached only for positions other than 0, which a count of 1 never asks for.
        throw new IllegalStateException();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public int getIndicatorColor(int position) {
        return Color.parseColor("#FFCDCDCD");
    }

    @Override
    public int getDividerColor(int position) {
        return Color.GRAY;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
