/*
 * Presents the in-app purchase catalog and drives buying and consuming through a PurchasesHelper,
 * turning each helper callback into a call on the view state. Attaching a view reloads the catalog
 * once at least five seconds have passed since the last load. Loading first needs billing
 * availability, either already cached in the helper or checked asynchronously, and only then
 * fetches the items. Each buy or consume call gets its own BuyCallbackImpl holding the item id; a
 * completed purchase stores that id in prefs and pushes the new access properties and points into
 * ClientDataStore. onDestroy releases the helper and drops it.
 */
package com.norveza.asklikeplus.models.purchases.mvp.presenters;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.arellomobile.mvp.InjectViewState;
import com.lanmelor.asklikesdk.backend.workers.products.AfterConfirmPurchasePack;
import com.lanmelor.asklikesdk.backend.workers.products.BoostProduct;
import com.lanmelor.asklikesdk.backend.workers.products.LikePointsProduct;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.norveza.asklikeplus.InvalidInputException;
import com.norveza.asklikeplus.activities.purchases.PurchasesPresenter;
import com.norveza.asklikeplus.base.application.LGPApplication;
import com.norveza.asklikeplus.client.ClientDataStore;
import com.norveza.asklikeplus.models.purchases.entities.AbsPurchase;
import com.norveza.asklikeplus.models.purchases.entities.BoostPurchase;
import com.norveza.asklikeplus.models.purchases.entities.LikePointsPurchase;
import com.norveza.asklikeplus.models.purchases.entities.PurchasesItemsPack;
import com.norveza.asklikeplus.models.purchases.mvp.models.PurchaseBuyer;
import com.norveza.asklikeplus.models.purchases.mvp.models.PurchasesHelper;
import com.norveza.asklikeplus.models.purchases.mvp.models.PurchasesLoader;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView$BuyError;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView$BuyingStep;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView$CompleteBuyingPack;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView$LoadError;
import com.norveza.asklikeplus.models.purchases.util.Purchase;
import com.norveza.asklikeplus.mvp.LGMvpPresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.prefs.AppLongsPrefs;
import utils.log.Logger;

@InjectViewState
public class PurchasesPresenterImpl extends LGMvpPresenter<PurchasesView> implements PurchasesPresenter {

    public static final String TAG = "LoadPurchasesPresenter";

    /**
     * Minimum gap of 5000 ms between automatic reloads on attach.
     */
    private static final long INVALIDATE_TIME = TimeUnit.SECONDS.toMillis(5);

    // Starts outdated so that the first attach triggers loading
    private long lastLoadedTime = currentTimeMillis() - 2 * INVALIDATE_TIME;
    private PurchasesHelper helper = new PurchasesHelper(LGPApplication.getInstance(),
            "YOUR_BILLING_PUBLIC_KEY");

    @Override
    public void attachView(PurchasesView view) {
        super.attachView(view);
        // Example: loaded at t=10000, attach again at 13000 gives 13000 >= 15000, false, so no
        // reload; at 15000 it reloads. The timestamp is set before loading starts, so a load that
        // later fails still counts towards the gap.
        if (currentTimeMillis() >= lastLoadedTime + INVALIDATE_TIME) {
            lastLoadedTime = currentTimeMillis();
            loadPurchases();
        }
    }

    @Override
    public void loadPurchases() {
        // A cached billing check skips the asynchronous check. An unavailable result reports
        // NOT_AVAILABLE without ever showing the loading state.
        if (helper.isBillingChecked()) {
            if (helper.isBillingAvailable()) {
                startLoadingPurchases();
            } else {
                getViewState().onErrorLoadingPurchases(PurchasesView$LoadError.NOT_AVAILABLE);
            }
        } else {
            // START LOADING
            {
                // Shown before the asynchronous check; if billing turns out available,
                // startLoadingPurchases calls onStartLoadingPurchases a second time.
                getViewState().onStartLoadingPurchases();
            }
            helper.checkPurchasesAvailability(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isPurchasesAvailable) {
                    if (isPurchasesAvailable) {
                        startLoadingPurchases();
                    } else {
                        getViewState().onErrorLoadingPurchases(PurchasesView$LoadError.NOT_AVAILABLE);
                    }
                    // Function1 comes from Kotlin, so a Unit-returning lambda must return
                    // Unit.INSTANCE explicitly.
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void buy(AppCompatActivity activity, AbsPurchase purchase, int id) {
        // The id travels only in the callback and is later written to prefs as "boost_item_number"
        // on success or when the item is already confirmed.
        helper.buyPurchase(activity, purchase, new BuyCallbackImpl(id));
    }

    @Override
    public void consume(AbsPurchase purchase, int id) {
        helper.consumePurchase(purchase, new BuyCallbackImpl(id));
    }

    /**
     * Fetches the catalog once billing is known to be available. Each of the three loader error
     * types maps to the view load error of the same name, and a loaded pack is handed to the view
     * unchanged.
     */
    final void startLoadingPurchases() {
        // START LOADING
        {
            getViewState().onStartLoadingPurchases();
        }
        helper.load(new PurchasesHelper.LoadCallback() {
            @Override
            public void onError(PurchasesLoader.Error error) {
                switch (error.getType()) {
                    case SERVER_ERROR:
                        getViewState().onErrorLoadingPurchases(PurchasesView$LoadError.SERVER_ERROR);
                        break;
                    case PLAY_MARKET_ERROR:
                        getViewState().onErrorLoadingPurchases(PurchasesView$LoadError.PLAY_MARKET_ERROR);
                        break;
                    case CONNECTION_ERROR:
                        getViewState().onErrorLoadingPurchases(PurchasesView$LoadError.CONNECTION_ERROR);
                        break;
                }
            }

            @Override
            public void onComplete(PurchasesItemsPack pack) {
                getViewState().onPurchasesLoaded(pack);
            }
        });
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false once onDestroy has nulled the helper; true means the helper recognised and
        // handled the result.
        return helper != null && helper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is released before the reference is dropped, and onActivityResult checks for
        // the null that follows.
        helper.onDestroy();
        helper = null;
    }

    private long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Inner (non-static) so it can reach getViewState. One instance is created per buy or consume
     * call and keeps that call's item id.
     */
    class BuyCallbackImpl implements PurchasesHelper.BuyCallback {

        private final int id;

        BuyCallbackImpl(int itemId) {
            this.id = itemId;
        }

        @Override
        public void onNoResult() {
            getViewState().onBuyingInterrupted();
        }

        @Override
        public void onStep(PurchaseBuyer.Step step, boolean isConsumingProduct) {
            // Every buyer step is forwarded as the view step of the same name, together with the
            // flag telling whether the product is being consumed.
            switch (step) {
                case START_BUYING_ON_PLAY_MARKET: {
                    getViewState().onBuyingStep(PurchasesView$BuyingStep.START_BUYING_ON_PLAY_MARKET, isConsumingProduct);
                    break;
                }
                case END_BUYING_ON_PLAY_MARKET: {
                    getViewState().onBuyingStep(PurchasesView$BuyingStep.END_BUYING_ON_PLAY_MARKET, isConsumingProduct);
                    break;
                }
                case START_CONSUMING_ON_SERVER: {
                    getViewState().onBuyingStep(PurchasesView$BuyingStep.START_CONSUMING_ON_SERVER, isConsumingProduct);
                    break;
                }
                case END_CONSUMING_ON_SERVER: {
                    getViewState().onBuyingStep(PurchasesView$BuyingStep.END_CONSUMING_ON_SERVER, isConsumingProduct);
                    break;
                }
                case START_CONSUMING_ON_PLAY_MARKET:
                    getViewState().onBuyingStep(PurchasesView$BuyingStep.START_CONSUMING_ON_PLAY_MARKET, isConsumingProduct);
                    break;
                case END_CONSUMING_ON_PLAY_MARKET:
                    getViewState().onBuyingStep(PurchasesView$BuyingStep.END_CONSUMING_ON_PLAY_MARKET, isConsumingProduct);
                    break;
            }
        }

        @Override
        public void onComplete(PurchaseBuyer.CompleteBuyingPack pack) {
            // Runs before the view callback, so ClientDataStore already holds the new access level
            // and points when the view reacts.
            applyPurchase(pack);
            getViewState().onBuyingComplete(new PurchasesView$CompleteBuyingPack(
                    recreateLikeConfirmed(pack.getPurchase()),
                    pack.isConsumedOnPlayMarket(), pack.getPack(), pack.getConsumeErrorMessage()));
        }

        /**
         * Rebuilds the purchase with a null Play Market purchase, so the view receives a copy with
         * nothing left pending. Anything that is not a LikePointsPurchase is rebuilt as a
         * BoostPurchase, with its product cast to BoostProduct.
         */
        private AbsPurchase recreateLikeConfirmed(AbsPurchase p) {
            return p instanceof LikePointsPurchase
                    ? new LikePointsPurchase(p.skuDetails,
                    (LikePointsProduct) p.product, null)
                    : new BoostPurchase(p.skuDetails,
                    (BoostProduct) p.product, null);
        }

        private void applyPurchase(PurchaseBuyer.CompleteBuyingPack pack) {
            // The same key is written whichever purchase type was bought.
            AppLongsPrefs.getInstance().setLongValue("boost_item_number",
                    Long.valueOf(id));

            AfterConfirmPurchasePack afterPack = pack.getPack();
            UserAccessLevelProperties newProps = afterPack.getAccessLevelProperties();
            UserPointsData pointsData = afterPack.getPointsData();

            // Both values come from the server's after-confirmation pack and replace the stored
            // ones.
            ClientDataStore.instance.setAccessProperties(newProps);
            ClientDataStore.instance.setUserPointsData(pointsData);
        }

        @Override
        public void onAlreadyConfirmed(AbsPurchase<Object> purchase) {
            AppLongsPrefs.getInstance().setLongValue("boost_item_number",
                    Long.valueOf(id));
            getViewState().onAlreadyBought(recreateLikeConfirmed(purchase));
        }

        @Override
        public void onError(PurchaseBuyer.Error error) {
            Logger.error("purchases", error.toString(), "purchases", "purchases");
            AbsPurchase purchase = error.getPurchase();
            // After payment, the purchase is rebuilt with the paid Play Market purchase attached,
            // so the view's purchase carries it; for any other error the original purchase is
            // passed as is.
            if (error instanceof PurchaseBuyer.AfterPaidError) {
                purchase = recreateLikeUnconsumed(error.getPurchase(),
                        ((PurchaseBuyer.AfterPaidError) error).getPmPurchase());
            }

            // Error types map one-to-one to view errors, except that PLAY_MARKET_ERROR becomes
            // PLAY_MARKET and any type not listed becomes SMT_WENT_WRONG.
            switch (error.getType()) {
                case SERVER_ERROR:
                    getViewState().onBuyError(PurchasesView$BuyError.SERVER_ERROR, purchase);
                    break;
                case PLAY_MARKET_ERROR:
                    getViewState().onBuyError(PurchasesView$BuyError.PLAY_MARKET, purchase);
                    break;
                case SERVER_CONNECTION_ERROR:
                    getViewState().onBuyError(PurchasesView$BuyError.SERVER_CONNECTION_ERROR, purchase);
                    break;
                case SERVER_GOOGLE_ERROR:
                    getViewState().onBuyError(PurchasesView$BuyError.SERVER_GOOGLE_ERROR, purchase);
                    break;
                case PLAY_MARKET_CONSUME_ERROR:
                    getViewState().onBuyError(PurchasesView$BuyError.PLAY_MARKET_CONSUME_ERROR, purchase);
                    break;
                default:
                    getViewState().onBuyError(PurchasesView$BuyError.SMT_WENT_WRONG, purchase);
                    break;
            }
        }

        /**
         * Unlike recreateLikeConfirmed, this checks both known subclasses explicitly instead of
         * treating every non-like purchase as a boost.
         */
        private AbsPurchase recreateLikeUnconsumed(
                AbsPurchase p, Purchase pmPurchase) {
            if (p instanceof LikePointsPurchase) {
                return new LikePointsPurchase(p.skuDetails,
                        (LikePointsProduct) p.product, pmPurchase);
            }
            if (p instanceof BoostPurchase) {
                return new BoostPurchase(p.skuDetails,
                        (BoostProduct) p.product, pmPurchase);
            }
            // Any other AbsPurchase subclass ends here, with the purchase's string form as the
            // message.
            throw new InvalidInputException(p.toString());
        }
    }

}
