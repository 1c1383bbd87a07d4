/*
 * Stands in front of every attached PurchasesView as a PurchasesView itself. Each callback first
 * records a command in the shared mViewCommands queue, then forwards the call to every view in the
 * inherited mViews collection, then reports completion to the queue. When a view attaches,
 * restoreState replays the queued commands so the view catches up on calls made while it was away.
 * Each command's strategy decides whether it stays queued: a loading result is kept for the next
 * attach, while buying events reach only the views attached at the time.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.norveza.asklikeplus.models.purchases.entities.AbsPurchase;
import com.norveza.asklikeplus.models.purchases.entities.PurchasesItemsPack;

public class PurchasesView$$State extends MvpViewState<PurchasesView> implements PurchasesView {
    /**
     * Shared by every callback and by restoreState; it holds the commands to replay onto a view
     * that attaches later.
     */
    private ViewCommands<PurchasesView> mViewCommands = new ViewCommands<PurchasesView>();

    public void restoreState(PurchasesView view) {
        // With nothing recorded, for example before any callback has fired, there is nothing to
        // replay.
        if (mViewCommands.isEmpty()) {
            return;
        }

        mViewCommands.reapply(view);
    }

    public void onStartLoadingPurchases() {
        ViewCommand<PurchasesView> command = PurchasesView$$State$LocalViewCommand.onStartLoadingPurchases;
        // Recording comes before the view check so that a call made while no view is attached is
        // still queued and restoreState can deliver it later. With SingleStateStrategy, calling
        // onStartLoadingPurchases and then onPurchasesLoaded while no views are attached leaves
        // only onPurchasesLoaded queued, so a view attaching afterwards sees the loaded pack and
        // not the loading-started call.
        mViewCommands.beforeApply(command, null);

        // mViews is inherited from MvpViewState and may be null or empty when no view is attached;
        // in that case afterApply is not called.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PurchasesView mvpView : mViews) {
            mvpView.onStartLoadingPurchases();
        }

        // Runs only after every attached view has received the call.
        mViewCommands.afterApply(command, null);
    }

    public void onErrorLoadingPurchases(PurchasesView$LoadError error) {
        // The params object captures the argument so that apply in
        // PurchasesView$$State$LocalViewCommand can hand the same error to a view during replay.
        PurchasesView$$State$OnErrorLoadingPurchasesParams params = new PurchasesView$$State$OnErrorLoadingPurchasesParams(this, error);
        ViewCommand<PurchasesView> command = PurchasesView$$State$LocalViewCommand.onErrorLoadingPurchases;
        mViewCommands.beforeApply(command, params);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PurchasesView mvpView : mViews) {
            mvpView.onErrorLoadingPurchases(error);
        }

        mViewCommands.afterApply(command, params);
    }

    public void onPurchasesLoaded(PurchasesItemsPack pack) {
        PurchasesView$$State$OnPurchasesLoadedParams params = new PurchasesView$$State$OnPurchasesLoadedParams(this, pack);
        ViewCommand<PurchasesView> command = PurchasesView$$State$LocalViewCommand.onPurchasesLoaded;
        mViewCommands.beforeApply(command, params);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PurchasesView mvpView : mViews) {
            mvpView.onPurchasesLoaded(pack);
        }

        mViewCommands.afterApply(command, params);
    }

    /**
     * Skip-strategy commands such as this one are not kept by the queue, so a buy error raised
     * while no view is attached reaches no view.
     */
    public void onBuyError(PurchasesView$BuyError error, AbsPurchase purchase) {
        PurchasesView$$State$OnBuyErrorParams params = new PurchasesView$$State$OnBuyErrorParams(this, error, purchase);
        ViewCommand<PurchasesView> command = PurchasesView$$State$LocalViewCommand.onBuyError;
        mViewCommands.beforeApply(command, params);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PurchasesView mvpView : mViews) {
            mvpView.onBuyError(error, purchase);
        }

        mViewCommands.afterApply(command, params);
    }

    public void onAlreadyBought(AbsPurchase purchase) {
        PurchasesView$$State$OnAlreadyBoughtParams params = new PurchasesView$$State$OnAlreadyBoughtParams(this, purchase);
        ViewCommand<PurchasesView> command = PurchasesView$$State$LocalViewCommand.onAlreadyBought;
        mViewCommands.beforeApply(command, params);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PurchasesView mvpView : mViews) {
            mvpView.onAlreadyBought(purchase);
        }

        mViewCommands.afterApply(command, params);
    }

    public void onBuyingComplete(PurchasesView$CompleteBuyingPack pack) {
        PurchasesView$$State$OnBuyingCompleteParams params = new PurchasesView$$State$OnBuyingCompleteParams(this, pack);
        ViewCommand<PurchasesView> command = PurchasesView$$State$LocalViewCommand.onBuyingComplete;
        mViewCommands.beforeApply(command, params);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PurchasesView mvpView : mViews) {
            mvpView.onBuyingComplete(pack);
        }

        mViewCommands.afterApply(command, params);
    }

    public void onBuyingStep(PurchasesView$BuyingStep step, boolean willBeContinue) {
        PurchasesView$$State$OnBuyingStepParams params = new PurchasesView$$State$OnBuyingStepParams(this, step, willBeContinue);
        ViewCommand<PurchasesView> command = PurchasesView$$State$LocalViewCommand.onBuyingStep;
        mViewCommands.beforeApply(command, params);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PurchasesView mvpView : mViews) {
            mvpView.onBuyingStep(step, willBeContinue);
        }

        mViewCommands.afterApply(command, params);
    }

    public void onBuyingInterrupted() {
        ViewCommand<PurchasesView> command = PurchasesView$$State$LocalViewCommand.onBuyingInterrupted;
        // There are no arguments, so the command is recorded with null params, which its apply
        // ignores.
        mViewCommands.beforeApply(command, null);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PurchasesView mvpView : mViews) {
            mvpView.onBuyingInterrupted();
        }

        mViewCommands.afterApply(command, null);
    }
}
