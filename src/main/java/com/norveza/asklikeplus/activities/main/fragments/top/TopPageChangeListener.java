/*
 * Logs an analytics screen-open event for whichever page of the top pager becomes selected; the
 * positions follow TopPagerAdapter's order.
 */
package com.norveza.asklikeplus.activities.main.fragments.top;

import android.support.v4.view.ViewPager;

import app.events.AnalyticsEvents;

class TopPageChangeListener implements ViewPager.OnPageChangeListener {

    TopPageChangeListener() {
    }

    /**
     * Scroll callbacks are ignored; only selection is logged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                AnalyticsEvents.INSTANCE.logOpenTopUsersScreen();
                break;
            case 1:
                AnalyticsEvents.INSTANCE.logOpenEnterTopScreen();
                break;
            case 2:
                AnalyticsEvents.INSTANCE.logOpenTopSubscriptionsScreen();
                break;
            default:
                // The adapter has three pages, so any other position is treated as an error and
                // throws.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
