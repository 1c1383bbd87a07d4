/*
 * Gives a sliding-tabs screen a two-page pager with offers and promo codes. The adapter builds a
 * new fragment for each position requested. It takes the tab count and titles from the TITLES
 * array. It gives the tab strip fixed indicator and divider colours.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities

import android.content.Context
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.norveza.asklikeplus.R
import com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers.AppsOffersFragment
import com.norveza.asklikeplus.activities.main.fragments.promoCodes.PromoCodesFragment
import com.norveza.asklikeplus.base.SlidingTabsFragment

import utils.slidingtabscolors.view.TabColorizer

class SpecialOpportunitiesContainerFragment : SlidingTabsFragment() {

    override fun getFragmentPagerAdapter(context: Context, childFragmentManager: FragmentManager): FragmentPagerAdapter? {
        return SpecialOpportunitiesAdapter(context, childFragmentManager)
    }

    override fun getTabBackgroundResource(): Int {
        return R.drawable.btn_link_profile
    }


    class SpecialOpportunitiesAdapter(val context: Context, val manager: FragmentManager) : FragmentPagerAdapter(manager), TabColorizer {

        companion object {
            /**
             * The order here must match the positions in getItem: index 0 is offers and index 1 is
             * promo codes, so adding a tab means changing both.
             */
            protected val TITLES = arrayOf(R.string.offers, R.string.promo_codes)
        }

        override fun getItem(position: Int): Fragment? {
            when (position) {
                // Positions other than 0 and 1 throw IllegalArgumentException.
                0 -> return AppsOffersFragment()
                1 -> return PromoCodesFragment()
                else -> throw IllegalArgumentException("position: " + position)
            }
        }

        override fun getCount(): Int {
            return TITLES.size
        }

        override fun getIndicatorColor(position: Int): Int {
            // The same colour is used for every position.
            return Color.parseColor("#FFCDCDCD")
        }

        override fun getDividerColor(position: Int): Int {
            return Color.GRAY
        }

        override fun getPageTitle(position: Int): String {
            val titleResId = TITLES[position]
            // For example, position 1 looks up R.string.promo_codes and resolves it with the
            // adapter's context.
            return context.getString(titleResId)!!
        }
    }
}
