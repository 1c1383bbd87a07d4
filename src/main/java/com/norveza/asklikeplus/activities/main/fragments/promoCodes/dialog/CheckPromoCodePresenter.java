/*
 * Checks a promo code against the backend and reports the outcome to the view. When a view
 * attaches, the presenter hands it a callback, and the view calls it with a UsePromoCodeRequest,
 * which starts check. check signals the start, subscribes to BackendClient.usePromoCode, and turns
 * the result into either a success with points or one CheckPromoCodeView$Error. The single
 * subscription field lets a newer check or onDestroy cancel the pending request.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

import BriviVel.backend.workers.common.promo.use.UsePromoCodeRequest;
import BriviVel.backend.workers.common.promo.use.UsePromoCodeResult;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.norveza.asklikeplus.UnexpectedResultException;
import com.norveza.asklikeplus.client.BackendClient;

import logging.ErrorLogger;
import logging.LogCategory;

import rx.Subscription;
import rx.functions.Action1;

@InjectViewState
public class CheckPromoCodePresenter extends MvpPresenter<CheckPromoCodeView> {

    public static final String TAG = "CheckPromoCodePresenter";

    private Subscription subscription;

    @Override
    public void attachView(CheckPromoCodeView view) {
        super.attachView(view);

        // Called on the view itself rather than through the view state, and on every attach, so
        // each newly attached view is asked for a code again.
        view.getPromoCode(new CheckPromoCodeView$GetPromoCodeCallback() {
            @Override
            public void invoke(UsePromoCodeRequest request) {
                check(request);
            }
        });
    }

    public void check(UsePromoCodeRequest request) {
        // Cancelling first means only the latest request can report back, and a response to an
        // earlier request is dropped.
        unsubscribe();
        getViewState().onStartUsePromoCode();

        subscription = BackendClient.instance.usePromoCode(request).subscribe(new Action1<UsePromoCodeResult>() {
            @Override
            public void call(final UsePromoCodeResult result) {
                // Maps each backend outcome to the view. For example, IO_EXCEPTION becomes
                // CONNECTION_ERROR and BACKEND_EXCEPTION becomes BACKEND_ERROR, while any unlisted
                // value throws UnexpectedResultException carrying its text.
                switch (result) {
                    case OK:
                        getViewState().onUsePromoCodeSuccess(result.getSuccess().getPromoCode().getPoints());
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
                    default:
                        throw new UnexpectedResultException(result.toString());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Every error signalled by the subscription is shown as SMT_WENT_WRONG and is also
                // logged under the REQUEST category with this class's tag.
                throwable.printStackTrace();
                getViewState().onUsePromoCodeError(CheckPromoCodeView$Error.SMT_WENT_WRONG);
                ErrorLogger.instance.log(LogCategory.REQUEST, TAG, throwable);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }

    private void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
