/*
 * Handles the top button: saves the typed profile link, then opens the confirmation only if the
 * like-point balance covers the current item's price.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop;

import android.view.View;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopPrice;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.ui.AppEventBus;

class ToTopClickListener implements View.OnClickListener {

    final BuyPlaceInTopFragment fragment;

    ToTopClickListener(BuyPlaceInTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.priceList != null) {
            if (!fragment.priceList.isEmpty()) {
                if (fragment.editText != null) {
                    final String currProfile = fragment.editText.getText().toString();
                    // Saved before the check, so the link is stored even when points fall short.
                    fragment.setLink(currProfile);

                    TopPrice topPrice = fragment.priceList.current();

                    int points = fragment.getPoints();
                    // An equal balance counts as enough: with 100 points and a price of 100 the
                    // dialog opens, and with 99 a not-enough-points message is posted instead.
                    if (points >= topPrice.getPrice()) {
                        fragment.showConfirmDialog();
                    } else {
                        AppEventBus.showMessage(R.string.notEnoughPointsBuyPlaceInTopText);
                    }
                }
            }
        }
    }

}
