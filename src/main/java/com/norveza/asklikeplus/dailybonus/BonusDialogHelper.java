package com.norveza.asklikeplus.dailybonus;

import android.app.Activity;

import com.norveza.asklikeplus.client.state.ClientData;

public class BonusDialogHelper {

    /**
     * The count is read once here, so restores show the same number as the first display.
     */
    public static void showBonusDialog(final Activity activity) {
        final int bonusValue = ClientData.getInstance().getTokenCount();
        // The captured value is already set while the base constructor builds the view
        new BonusDialog(activity) {
            @Override
            public int getBonusValue() {
                return bonusValue;
            }
        }.show();
    }

}
