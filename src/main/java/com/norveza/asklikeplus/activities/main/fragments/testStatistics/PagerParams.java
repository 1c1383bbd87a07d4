/*
 * Wraps the fragment manager that StatisticsPagerAdapter hands to its FragmentPagerAdapter
 * superclass, so the adapter's constructor takes a single parameter object.
 */
package com.norveza.asklikeplus.activities.main.fragments.testStatistics;

import android.support.v4.app.FragmentManager;

class PagerParams {

    private FragmentManager fragmentManager;

    public PagerParams(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Override
    public String toString() {
        // Text form shows the wrapped manager through its own toString.
        return "Params{" +
                "fragmentManager=" + fragmentManager +
                '}';
    }
}
