/*
 * Runs a promo-code check and reports its progress and outcome through the view state. When a view
 * attaches before any check has begun, the view is asked for a code through a callback that feeds
 * check(). check cancels any earlier request, signals the start, then subscribes to the client's
 * usePromoCode call and turns the result into a success carrying the like-points gained or into a
 * view error. The single subscription field is the shared state: it gates the prompt in attachView
 * and is released in onDestroy.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

import app.events.AnalyticsEvents;
import app.events.LogChannel;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.PromoCode;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.UsePromoCodeResult;
import com.norveza.asklikeplus.InvalidInputException;
import com.norveza.asklikeplus.client.RxClient;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Lets Moxy supply CheckPromoCodeView$$State as getViewState(), so calls are recorded and replayed
 * to views that attach later.
 */
@InjectViewState
public class CheckPromoCodePresenter
        extends MvpPresenter<CheckPromoCodeView> {

    public static final String TAG = "CheckPromoCodePresenter";

    /**
     * Non-null from the first check until onDestroy; finishing a request does not clear it, so
     * later attaches do not prompt for a code again.
     */
    private Subscription subscription;

    @Override
    public void attachView(CheckPromoCodeView view) {
        super.attachView(view);

        // Until a check has started, an attaching view is asked for a code, and the presenter checks
        // whatever the view passes back.
        if (subscription == null) {
            view.getPromoCode(new CheckPromoCodeView$GetPromoCodeCallback() {
                @Override
                public void invoke(PromoCode promoCode) {
                    check(promoCode);
                }
            });
        }
    }

    public void check(PromoCode promoCode) {
        // Cancels any previous request so only the latest code's outcome reaches the view.
        unsubscribe();
        getViewState().onStartUsePromoCode();
        subscription = RxClient.INSTANCE.usePromoCode(promoCode)
                .subscribe(new Action1<UsePromoCodeResult>() {

                    @Override
                    public void call(UsePromoCodeResult result) {
                        switch (result) {
                            case OK:
                                // On OK, the like-points granted by the result's pack benefits are
                                // shown as the success value.
                                int points = result.getPack().getGotBenefits().getLikePoints();
                                getViewState().onUsePromoCodeSuccess(points);
                                break;
                            case NO_SUCH_PROMO_CODE:
                                getViewState().onUsePromoCodeError(CheckPromoCodeView$Error.NO_SUCH_PROMO_CODE);
                                break;
                            case IS_NOT_ACTIVE:
                                getViewState().onUsePromoCodeError(CheckPromoCodeView$Error.IS_NOT_ACTIVE);
                                break;
                            case ALREADY_USED:
                                getViewState().onUsePromoCodeError(CheckPromoCodeView$Error.ALREADY_USED);
                                break;
                            case NO_FREE_SLOTS:
                                getViewState().onUsePromoCodeError(CheckPromoCodeView$Error.NO_FREE_SLOTS);
                                break;
                            case IO_EXCEPTION:
                                getViewState().onUsePromoCodeError(CheckPromoCodeView$Error.CONNECTION_ERROR);
                                break;
                            case BACKEND_EXCEPTION:
                                getViewState().onUsePromoCodeError(CheckPromoCodeView$Error.BACKEND_ERROR);
                                break;
                            // Any result value not listed above is treated as unexpected input and
                            // thrown.
                            default:
                                throw new InvalidInputException(result.toString());
                        }
                    }

                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable error) {
                        // A failure of the request itself shows the generic error and is logged
                        // under the request channel with this TAG.
                        error.printStackTrace();
                        getViewState().onUsePromoCodeError(CheckPromoCodeView$Error.SMT_WENT_WRONG);
                        AnalyticsEvents.INSTANCE.logTaggedError(LogChannel.REQUEST, TAG, error);
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any in-flight request so its callbacks stop reaching the view state after
        // destruction.
        unsubscribe();
    }

    private void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

}
