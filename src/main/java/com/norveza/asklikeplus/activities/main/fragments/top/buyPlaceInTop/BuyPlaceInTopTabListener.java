/*
 * Reacts to tab changes on the buy screen by switching the fragment between self mode and
 * other-user mode, showing or hiding the link input, and reloading prices for the new mode.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;

class BuyPlaceInTopTabListener implements TabLayout.OnTabSelectedListener {

    final BuyPlaceInTopFragment fragment;

    BuyPlaceInTopTabListener(BuyPlaceInTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // After the views are unbound editText is null, so a late callback does nothing.
        if (fragment.editText != null) {
            Object tag = tab.getTag();
            // A missing tag becomes the string "null" and falls to the other-user branch.
            if (TextUtils.equals("self", String.valueOf(tag))) {
                fragment.setSelfMode(true);

                String currentInput = fragment.editText.getText().toString();
                // The typed link is saved before the input is hidden, so it stays stored while
                // self mode is active.
                fragment.setLink(currentInput);

                if (fragment.editText.getVisibility() != View.GONE) {
                    fragment.editText.setVisibility(View.GONE);
                }
            } else {
                fragment.setSelfMode(false);

                if (fragment.editText.getVisibility() != View.VISIBLE) {
                    fragment.editText.setVisibility(View.VISIBLE);
                }
            }

            // reinit prices
            fragment.refreshPrices();
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
