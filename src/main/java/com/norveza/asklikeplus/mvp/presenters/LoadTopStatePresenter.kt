/*
 * Loads the top state through RxClient and reports it to the view. load() ignores calls while a
 * request is running, sets the load flag, tells the view that loading started and stores the
 * subscription under the load key. Each callback clears the flag first. It then sends the view
 * either onSuccess with the top state or onFailure with a kind of error chosen from the result
 * code.
 */
package com.norveza.asklikeplus.mvp.presenters

import app.events.AnalyticsEvents
import app.events.LogChannel
import com.arellomobile.mvp.InjectViewState
import com.lanmelor.asklikesdk.backend.workers.top.prices.GetTopPricesResultCode
import com.norveza.asklikeplus.InvalidInputException
import com.norveza.asklikeplus.client.RxClient
import com.norveza.asklikeplus.mvp.RxMvpPresenter
import com.norveza.asklikeplus.mvp.views.LoadTopStateView
import rx.SingleSubscriber

@InjectViewState
class LoadTopStatePresenter : RxMvpPresenter<LoadTopStateView>() {

    companion object {
        const val TAG = "LoadTopStatePresenter"
        internal const val LOAD_KEY = "load"
    }

    /**
     * True from a load() call until one of its callbacks runs.
     */
    val isLoading: Boolean
        get() = getFlag(LOAD_KEY)


    fun load() {
        if (getFlag(LOAD_KEY))
            return
        enableFlag(LOAD_KEY)
        // The flag is clear here, so any subscription still stored under the key belongs to a
        // finished request. Dropping it keeps the composite from growing on each reload.
        unsubscribe(LOAD_KEY)
        viewState.onStartLoadTopState()
        save(LOAD_KEY, RxClient
                .loadTopState()
                .subscribe(object : SingleSubscriber<GetTopPricesResultCode>() {
                    override fun onSuccess(value: GetTopPricesResultCode) {
                        // The flag is cleared before dispatch, so a load() started from the view's
                        // callback is not ignored.
                        disableFlag(LOAD_KEY)
                        when (value) {
                            GetTopPricesResultCode.OK -> viewState.onSuccess(value.getTopState())
                            GetTopPricesResultCode.IO_EXCEPTION -> viewState.onFailure(LoadTopStateView.Error.CONNECTION_ERROR)
                            GetTopPricesResultCode.BACKEND_EXCEPTION -> viewState.onFailure(LoadTopStateView.Error.BACKEND_ERROR)
                            else -> {
                                // Any other code is logged on the switch-fail channel, tagged with
                                // the code's name, and reported to the view as a generic error.
                                val tag = value.toString()
                                AnalyticsEvents.logTaggedError(LogChannel.SWITCH_FAIL, tag, InvalidInputException())
                                viewState.onFailure(LoadTopStateView.Error.SMT_WENT_WRONG)
                            }
                        }

                    }

                    override fun onError(error: Throwable) {
                        disableFlag(LOAD_KEY)
                        error.printStackTrace()
                        AnalyticsEvents.logTaggedError(LogChannel.REQUEST, "load top state", error)
                        viewState.onFailure(LoadTopStateView.Error.SMT_WENT_WRONG)
                    }


                }))
    }
}
