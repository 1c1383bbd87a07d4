package com.norveza.asklikeplus.mvp.presenters

import app.events.AnalyticsEvents
import app.events.LogChannel
import com.arellomobile.mvp.InjectViewState
import com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult as UserPointsResultCode
import com.norveza.asklikeplus.InvalidInputException
import com.norveza.asklikeplus.client.RxClient
import com.norveza.asklikeplus.mvp.RxMvpPresenter
import com.norveza.asklikeplus.mvp.views.LoadUserPointsView
import rx.SingleSubscriber

@InjectViewState
class LoadUserPointsPresenter : RxMvpPresenter<LoadUserPointsView>() {

    companion object {
        const val TAG = "UpdateUserPointsPresenter"
        internal const val LOAD_KEY = "load"
    }

    /**
     * Returns at once while a request is running, so repeated calls never start a second request.
     */
    fun load() {
        if (getFlag(LOAD_KEY))
            return
        enableFlag(LOAD_KEY)
        // Drops the subscription saved by the previous, finished load before saving the new one.
        unsubscribe(LOAD_KEY)
        viewState.onStartLoadUserPointsData()
        save(LOAD_KEY, RxClient.loadUserPoints()
                .subscribe(object : SingleSubscriber<UserPointsResultCode>() {
                    override fun onSuccess(value: UserPointsResultCode) {
                        // Cleared before the when, so even the throwing branch leaves load()
                        // callable again.
                        disableFlag(LOAD_KEY)
                        // Any code besides OK, IO_EXCEPTION and BACKEND_EXCEPTION throws
                        // InvalidInputException with its name.
                        when (value) {
                            UserPointsResultCode.OK -> viewState.onSuccessLoad(value.getPoints())
                            UserPointsResultCode.IO_EXCEPTION -> viewState.onFailureLoad(LoadUserPointsView.Error.CONNECTION_ERROR)
                            UserPointsResultCode.BACKEND_EXCEPTION -> viewState.onFailureLoad(LoadUserPointsView.Error.BACKEND_ERROR)
                            else -> throw InvalidInputException(value.toString())
                        }
                    }

                    // Request failures, as opposed to result codes, all map to SMT_WENT_WRONG.
                    override fun onError(error: Throwable) {
                        disableFlag(LOAD_KEY)
                        error.printStackTrace()
                        AnalyticsEvents.logTaggedError(LogChannel.REQUEST, "load user points data", error)
                        viewState.onFailureLoad(LoadUserPointsView.Error.SMT_WENT_WRONG)
                    }

                }))
    }
}
