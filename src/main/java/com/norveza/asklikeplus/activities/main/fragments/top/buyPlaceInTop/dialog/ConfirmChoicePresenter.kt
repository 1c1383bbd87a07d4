/*
 * Handles buying a place in the top from the confirm dialog. buy sends one request through
 * RxClient and maps the reply onto the view's success or error callbacks. A flag stored under
 * BUY_KEY marks a purchase in flight, and the subscription is saved under the same key.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog

import android.text.TextUtils
import com.arellomobile.mvp.InjectViewState
import com.lanmelor.asklikesdk.backend.workers.top.buyplace.BuyPlaceInTopResult
import com.lanmelor.asklikesdk.backend.workers.top.data.BuyPlaceInTopParam
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUserSettings
import com.norveza.asklikeplus.InvalidInputException
import com.norveza.asklikeplus.client.RxClient
import com.norveza.asklikeplus.client.state.ClientData
import com.norveza.asklikeplus.mvp.RxMvpPresenter
import app.events.AnalyticsEvents
import app.events.LogChannel
import rx.SingleSubscriber

@InjectViewState
class ConfirmChoicePresenter : RxMvpPresenter<ConfirmChoiceView>()
{
	fun buy(link: String?, userName: String, timeInMinutes: Int)
	{
		// While a purchase is in flight, further calls are ignored; the flag is cleared in both
		// callbacks.
		if (!getFlag(BUY_KEY))
		{
			enableFlag(BUY_KEY)
			// Drops any subscription left under the key before the new one is saved.
			unsubscribe(BUY_KEY)

			viewState.onStartBuying()

			val userSettings = TopUserSettings(userName)
			val ownerLink = ClientData.getInstance().getOwnerData().getShortLink()

			// The link is left out when it is null or equals the owner's short link, so buying for
			// oneself sends only the settings and the duration.
			val param: BuyPlaceInTopParam =
				if (link == null || TextUtils.equals(link, ownerLink))
				{
					BuyPlaceInTopParam(userSettings, timeInMinutes)
				}
				else
				{
					BuyPlaceInTopParam(userSettings, timeInMinutes, link)
				}

			save(BUY_KEY, RxClient.buyPlaceInTop(param)
				.subscribe(object : SingleSubscriber<BuyPlaceInTopResult>()
				{
					override fun onSuccess(value: BuyPlaceInTopResult)
					{
						disableFlag(BUY_KEY)

						// Each known result maps to one view call. Any other value is only logged,
						// and the view gets neither success nor error.
						when
						{

							value == BuyPlaceInTopResult.OK ->
								viewState.onSuccess()

							value == BuyPlaceInTopResult.NOT_ENOUGH_POINTS ->
								viewState.onError(ConfirmChoiceView.Error.NOT_ENOUGH_POINTS)

							value == BuyPlaceInTopResult.INVALID_NAME ->
								viewState.onError(ConfirmChoiceView.Error.INVALID_NAME)

							value == BuyPlaceInTopResult.NO_SUCH_ASK_FM_USER_EXCEPTION ->
								viewState.onError(ConfirmChoiceView.Error.NO_SUCH_ASK_FM_USER_EXCEPTION)

							value == BuyPlaceInTopResult.PARSE_EXCEPTION ->
								viewState.onError(ConfirmChoiceView.Error.PARSE_EXCEPTION)

							value == BuyPlaceInTopResult.IO_EXCEPTION ->
								viewState.onError(ConfirmChoiceView.Error.CONNECTION_ERROR)

							value == BuyPlaceInTopResult.BACKEND_EXCEPTION ->
								viewState.onError(ConfirmChoiceView.Error.BACKEND_ERROR)

							value == BuyPlaceInTopResult.NO_SUCH_OTHER_USER ->
								viewState.onError(ConfirmChoiceView.Error.NO_SUCH_OTHER_USER)

							else ->
								AnalyticsEvents.logTaggedError(LogChannel.SWITCH_FAIL, value.toString(), InvalidInputException())
						}
					}

					override fun onError(error: Throwable)
					{
						// Clearing the flag first lets the user try again after the generic error
						// is shown.
						disableFlag(BUY_KEY)

						error.printStackTrace()
						AnalyticsEvents.logTaggedError(LogChannel.REQUEST, "покупка места в топе", error)
						viewState.onError(ConfirmChoiceView.Error.SMT_WENT_WRONG)
					}
				}))
		}
	}

	companion object
	{
		const val BUY_KEY = "buy"
	}
}
