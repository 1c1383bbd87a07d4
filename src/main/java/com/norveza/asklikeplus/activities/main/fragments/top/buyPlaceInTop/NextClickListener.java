/*
 * Moves the price cursor forward one step when the next arrow is clicked and redraws the price.
 * Both arrows are resynced on every click, even when there was no next item.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final BuyPlaceInTopFragment fragment;

    NextClickListener(BuyPlaceInTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.priceList != null) {
            if (fragment.priceList.hasNext()) {
                fragment.priceList.moveNext();
                fragment.showPrice(fragment.priceList.current());
            }
            fragment.updateLeftArrow();
            fragment.updateRightArrow();
        }
    }
}
