/*
 * Supplies the three pages of the likes screen, with their tab titles and tab colours. A page
 * position indexes both the title table and the switch in createPage: 0 is questions, 1 is earning
 * points and 2 is extra points. getCount follows the title table's length. Each getItem call
 * builds a new fragment for the position.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.likes.earnings.EarningPointsFragment;
import com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints.ExtraPointsFragment;
import com.norveza.asklikeplus.activities.main.fragments.likes.questions.QuestionsFragment;
import com.norveza.asklikeplus.base.LazyInitFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import utils.slidingtabscolors.view.TabColorizer;

public class LikesPagerAdapter extends FragmentPagerAdapter implements TabColorizer {

    /**
     * Order must match the cases in createPage, and its length is the page count, so adding a
     * title without a case makes createPage throw for the new position.
     */
    private static final int[] titleResIds = {R.string.questionsItem, R.string.earningPointsItem, R.string.getExtraPointsTxt};

    /**
     * Held weakly so the adapter does not keep the context alive; once it is collected,
     * getPageTitle returns the fixed text "Error" instead of a localized title.
     */
    private Reference<Context> contextRef;

    @Override
    public Fragment getItem(int position) {
        return createPage(position);
    }

    public LikesPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.contextRef = new WeakReference<Context>(context);
    }

    public LazyInitFragment createPage(int position) {
        LazyInitFragment fragment;
        switch (position) {
            case 0:
                fragment = new QuestionsFragment();
                break;
            case 1:
                fragment = new EarningPointsFragment();
                break;
            case 2:
                fragment = new ExtraPointsFragment();
                break;
            default:
                // Any position outside 0 to 2 throws IllegalArgumentException, and the message
                // includes the maximum computed from getCount; for example, position 3 reports a
                // maximum of 3 - 1 = 2.
                throw new IllegalArgumentException("Такого значения 'position = " + position + "' быть не может! Минимум = 0, Максимум = " + (getCount() - 1) + ".");
        }
        return fragment;
    }

    /**
     * Must equal the createPage case that builds ExtraPointsFragment.
     */
    public int getExtraPointsPosition() {
        return 2;
    }

    @Override
    public int getCount() {
        return titleResIds.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Context context = contextRef.get();
        return context != null ? context.getString(titleResIds[position]) : "Error";
    }

    @Override
    public int getIndicatorColor(int position) {
        // Every tab uses the same indicator and divider colour whatever the position.
        return Color.parseColor("#FFCDCDCD");
    }

    @Override
    public int getDividerColor(int position) {
        return Color.GRAY;
    }

}
