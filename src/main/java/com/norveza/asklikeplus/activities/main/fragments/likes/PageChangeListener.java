/*
 * Reports each page selection in the likes pager to the application's tab tracker, treating index
 * 2 as the extra-points tab and every other index as another tab; scroll callbacks are ignored.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes;

import android.support.v4.view.ViewPager;

import com.norveza.asklikeplus.base.application.LGPApplication;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final LikesFragment likesFragment;

    PageChangeListener(LikesFragment likesFragment) {
        this.likesFragment = likesFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Relies on extra points being page 2, as in LikesPagerAdapter.createPage.
        if (position == 2) {
            LGPApplication.Companion.getInstance().getTabTracker().onExtraPointsTabSelected();
        } else {
            LGPApplication.Companion.getInstance().getTabTracker().onOtherTabSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
