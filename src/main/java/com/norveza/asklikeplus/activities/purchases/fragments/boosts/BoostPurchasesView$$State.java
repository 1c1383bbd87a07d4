/*
 * Moxy view state for BoostPurchasesView that keeps a queue of view commands and replays them onto
 * a view when it is restored. The interface declares no methods, so nothing here adds to the
 * queue.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.boosts;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommands;

public class BoostPurchasesView$$State extends MvpViewState<BoostPurchasesView> implements BoostPurchasesView {

    private ViewCommands<BoostPurchasesView> mViewCommands = new ViewCommands<BoostPurchasesView>();;

    @Override
    public void restoreState(BoostPurchasesView view) {
        // With no recorded commands, restoring does nothing.
        if (mViewCommands.isEmpty()) {
            return;
        }

        mViewCommands.reapply(view);
    }

}
