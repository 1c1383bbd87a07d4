/*
 * Opens the purchases screen through the fragment when the buy-points button is clicked.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop;

import android.view.View;

class BuyPointsClickListener implements View.OnClickListener {

    final BuyPlaceInTopFragment fragment;

    BuyPointsClickListener(BuyPlaceInTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openBuyPoints();
    }

}
