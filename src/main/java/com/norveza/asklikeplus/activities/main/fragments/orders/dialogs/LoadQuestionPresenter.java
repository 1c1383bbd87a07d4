/*
 * Loads question data for a link that the attached view supplies, and reports the outcome through
 * the view state. On attach, the presenter asks the view for the link through a callback, and that
 * callback calls load. load shows progress, cancels any earlier request and subscribes to
 * RxClient. Each result is mapped to onLoaded or to one Error case; a thrown error becomes
 * SMT_WENT_WRONG and is logged. The subscriptions field is the only shared state and is torn down
 * on each new load and in onDestroy.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.dialogs;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.lanmelor.asklikesdk.flow.results.LoadQuestionDataResult;
import com.norveza.asklikeplus.InvalidInputException;
import com.norveza.asklikeplus.client.RxClient;

import app.events.AnalyticsEvents;
import app.events.LogChannel;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

@InjectViewState
public class LoadQuestionPresenter extends MvpPresenter<LoadQuestionView> {
    public static final String TAG = "LoadQuestionPresenter";
    /**
     * Holds only the current request; it is null before the first load and after teardown.
     */
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(LoadQuestionView view) {
        super.attachView(view);
        // Asks the real view rather than the view state, so the request is not recorded for replay
        // and each attach can start a new load.
        view.getQuestionLink(new LoadQuestionView.GetLinkCallback() {
            @Override
            public void invoke(QuestionLinkData linkData) {
                load(linkData);
            }
        });
    }

    public void load(QuestionLinkData data) {
        getViewState().onLoad();
        // Cancels any earlier request first, so a late result from it cannot overwrite the state
        // set for this one.
        unsubscribe();
        // A fresh container is needed because unsubscribe has just nulled the old one.
        subscriptions = new CompositeSubscription();
        final Subscription subscription = RxClient.INSTANCE
                .loadQuestionData(data)
                .subscribe(new Action1<LoadQuestionDataResult>() {
                    @Override
                    public void call(LoadQuestionDataResult result) {
                        switch (result){
                            case OK:
                                getViewState().onLoaded(result.getQuestionData());
                                break;

                            case QUESTION_REMOVED_EXCEPTION:
                                getViewState().onError(LoadQuestionView.Error.QUESTION_REMOVED);
                                break;

                            case IO_EXCEPTION:
                                getViewState().onError(LoadQuestionView.Error.CONNECTION_ERROR);
                                break;

                            case BACKEND_EXCEPTION:
                                getViewState().onError(LoadQuestionView.Error.BACKEND_ERROR);
                                break;

                            case PARSE_EXCEPTION:
                                getViewState().onError(LoadQuestionView.Error.PARSE_ERROR);
                                break;

                            // Any result value not handled above throws, with the value's name as
                            // the message.
                            default:
                                throw new InvalidInputException(result.toString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        getViewState().onError(LoadQuestionView.Error.SMT_WENT_WRONG);
                        AnalyticsEvents.INSTANCE.logTaggedError(LogChannel.REQUEST, TAG, throwable);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }

    /**
     * Safe to call repeatedly: a null field means there is nothing to cancel.
     */
    private void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions.clear();
            subscriptions = null;
        }
    }
}
