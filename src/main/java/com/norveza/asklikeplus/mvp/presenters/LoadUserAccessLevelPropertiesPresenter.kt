/*
 * Fetches the user's access level properties through RxClient and passes them to the view. It
 * follows the same guard-then-subscribe flow as the other load presenters: a load flag blocks
 * overlapping requests, the view is told when loading starts, and the subscription is saved under
 * the load key. An OK result carries the properties, and connection and backend codes map to the
 * matching view errors. A stream error is logged and reported as a generic failure.
 */
package com.norveza.asklikeplus.mvp.presenters

import app.events.AnalyticsEvents
import app.events.LogChannel
import com.arellomobile.mvp.InjectViewState
import com.lanmelor.asklikesdk.backend.workers.common.authcheck.AuthCheckResult
import com.norveza.asklikeplus.InvalidInputException
import com.norveza.asklikeplus.client.RxClient
import com.norveza.asklikeplus.mvp.RxMvpPresenter
import com.norveza.asklikeplus.mvp.views.LoadUserAccessLevelPropertiesView
import rx.SingleSubscriber

@InjectViewState
class LoadUserAccessLevelPropertiesPresenter: RxMvpPresenter<LoadUserAccessLevelPropertiesView>() {
    companion object {
        const val TAG = "LoadUserAccessLevelPropertiesPresenter"
        internal const val LOAD_KEY = "load"
    }

    val isLoading: Boolean
        get() = getFlag(LOAD_KEY)


    fun load() {
        if (getFlag(LOAD_KEY))
            return
        enableFlag(LOAD_KEY)
        // Because the flag was clear, only a finished request can still be stored here, and
        // removing it keeps the composite small.
        unsubscribe(LOAD_KEY)
        viewState.onStartLoadUserAccessLevelProperties()
        save(LOAD_KEY, RxClient.loadUserAccessLevelProperties().subscribe(object : SingleSubscriber<AuthCheckResult>(){
            override fun onSuccess(value: AuthCheckResult) {
                disableFlag(LOAD_KEY)
                // A result code other than the three handled here throws InvalidInputException
                // named after the code, after the flag has already been cleared.
                when (value) {
                    AuthCheckResult.OK -> viewState.onSuccessLoad(value.getProperties())
                    AuthCheckResult.IO_EXCEPTION -> viewState.onFailureLoad(LoadUserAccessLevelPropertiesView.Error.CONNECTION_ERROR)
                    AuthCheckResult.BACKEND_EXCEPTION -> viewState.onFailureLoad(LoadUserAccessLevelPropertiesView.Error.BACKEND_ERROR)
                    else -> throw InvalidInputException(value.toString())
                }
            }

            override fun onError(error: Throwable) {
                disableFlag(LOAD_KEY)
                error.printStackTrace()
                AnalyticsEvents.logTaggedError(LogChannel.REQUEST, "load access level properties", error)
                viewState.onFailureLoad(LoadUserAccessLevelPropertiesView.Error.SMT_WENT_WRONG)
            }
        }))
    }
}
