/*
 * Supplies the three pages of the top pager with their tab titles and colours. The length of
 * titleResIds sets the page count, and getItem and the title array share one order:
 * TopListFragment, BuyPlaceInTopFragment, UsersToStopFollowFragment. FragmentPagerAdapter calls
 * getItem only when the manager does not yet hold a fragment for that position, so each call
 * builds a new one.
 */
package com.norveza.asklikeplus.activities.main.fragments.top;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.BuyPlaceInTopFragment;
import com.norveza.asklikeplus.activities.main.fragments.top.topListFragment.TopListFragment;
import com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.UsersToStopFollowFragment;
import com.norveza.asklikeplus.base.LazyInitFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import utils.slidingtabscolors.view.TabColorizer;

public class TopPagerAdapter extends FragmentPagerAdapter implements TabColorizer {

    private static final int[] titleResIds = {
            R.string.topListItem,
            R.string.getToTheTopItem,
            R.string.usersToStopFollowItem
    };

    /**
     * Held weakly so the adapter does not keep the context alive; getPageTitle copes with it being
     * cleared.
     */
    private Reference<Context> contextRef;

    public TopPagerAdapter(Context context, FragmentManager manager) {
        super(manager);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public Fragment getItem(int position) {
        LazyInitFragment fragment;
        switch (position) {
            case 0:
                fragment = new TopListFragment();
                break;
            case 1:
                fragment = new BuyPlaceInTopFragment();
                break;
            case 2:
                fragment = new UsersToStopFollowFragment();
                break;
            default:
                // Any position other than 0, 1 or 2 throws, matching a getCount of 3.
                throw new UnsupportedOperationException();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titleResIds.length;
    }

    @Override
    public int getIndicatorColor(int position) {
        // The same parsed colour is used for every tab.
        return Color.parseColor("#FFCDCDCD");
    }

    @Override
    public int getDividerColor(int position) {
        return Color.GRAY;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Context context = contextRef.get();
        if (context != null) {
            return context.getString(titleResIds[position]);
        }
        // Returned only when the context has been collected.
        return "Error";
    }

}
