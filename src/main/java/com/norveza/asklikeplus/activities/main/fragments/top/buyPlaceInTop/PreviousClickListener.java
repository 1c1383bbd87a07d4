/*
 * Moves the price cursor back one step when the previous arrow is clicked, redraws that price, and
 * then resyncs both arrows whether or not the cursor moved.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {

    final BuyPlaceInTopFragment fragment;

    PreviousClickListener(BuyPlaceInTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.priceList != null) {
            if (fragment.priceList.hasPrevious()) {
                fragment.priceList.movePrevious();
                fragment.showPrice(fragment.priceList.current());
            }
            fragment.updateLeftArrow();
            fragment.updateRightArrow();
        }
    }
}
