/*
 * Sends a LikeBid of the count and link through RxClient and turns its single result into one view
 * call: onSuccess(true) for a new order, onSuccess(false) for an updated one, and onError with a
 * MakeOrderView$Error for every other outcome or thrown error. The subscription field marks an
 * order in flight: while it is set, makeOrder returns at once. Both callbacks clear it, and
 * onDestroy cancels it.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.lanmelor.asklikesdk.backend.errors.BackendException;
import com.lanmelor.asklikesdk.backend.workers.likes.create.CreateOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeBid;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.norveza.asklikeplus.client.RxClient;

import java.io.IOException;

import rx.SingleSubscriber;
import rx.Subscription;

/**
 * Creates a like order (or adds likes to the order of that question) for the make-order dialog.
 * Its view calls go through MakeOrderView$$State.
 */
@InjectViewState
public class MakeOrderPresenter extends MvpPresenter<MakeOrderView> {

    private Subscription subscription;

    /** Ignored while an order is being made. */
    public void makeOrder(QuestionLinkData link, int needLikes) {
        if (subscription != null) {
            return;
        }
        // The view shows its progress before the request goes out.
        getViewState().onStartMakingOrder();
        subscription = RxClient.INSTANCE.createLikeOrder(new LikeBid(needLikes, link))
                .subscribe(new SingleSubscriber<CreateOrderResult>() {
                    @Override
                    public void onSuccess(CreateOrderResult result) {
                        // Cleared first in both callbacks so a retry after this result is
                        // accepted.
                        subscription = null;
                        switch (result) {
                            case CREATED:
                                getViewState().onSuccess(true);
                                break;
                            case UPDATED:
                                getViewState().onSuccess(false);
                                break;
                            case NOT_ENOUGH_POINT:
                                getViewState().onError(MakeOrderView$Error.NOT_ENOUGH_POINTS);
                                break;
                            case INVALID_QUESTION_LINK:
                                getViewState().onError(MakeOrderView$Error.INVALID_URL);
                                break;
                            case LESS_THEN_MIN_LIKES_COUNT_TO_ORDER:
                                getViewState().onError(MakeOrderView$Error.LESS_THEN_MIN_LIKES_COUNT_TO_ORDER);
                                break;
                            // Any other result gets the generic error.
                            default:
                                getViewState().onError(MakeOrderView$Error.SMT_WENT_WRONG);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        subscription = null;
                        error.printStackTrace();
                        // An IOException means no connection, a BackendException a server error,
                        // and anything else the generic error.
                        getViewState().onError(error instanceof IOException ? MakeOrderView$Error.CONNECTION_ERROR
                                : error instanceof BackendException ? MakeOrderView$Error.BACKEND_ERROR
                                : MakeOrderView$Error.SMT_WENT_WRONG);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            // Cancels a pending order so no callback reaches the view state after destruction.
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
