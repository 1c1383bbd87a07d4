/*
 * Builds callbacks that log each backend result and, on the success cases, copy the data it
 * carries into ClientDataStore: points, access properties, top state and ads data. Each factory
 * returns a new lambda for the caller to use as the handler of a call. A handler leaves the store
 * unchanged for results it does not name. When a purchase comes back as already confirmed, the
 * handler starts a points load through RxClient and registers that subscription with ClientReset,
 * so unsubscribeAll can cancel it.
 */
package com.norveza.asklikeplus.client

import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsReview
import com.lanmelor.asklikesdk.backend.workers.common.authcheck.AuthCheckResult
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.UsePromoCodeResult
import com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult as LoadUserPointsResult
import com.lanmelor.asklikesdk.backend.workers.confirm.ConfirmPurchaseState
import com.lanmelor.asklikesdk.backend.workers.likes.create.CreateOrderResult as LikeOrderResult
import com.lanmelor.asklikesdk.backend.workers.products.PurchaseType
import com.lanmelor.asklikesdk.backend.workers.adsreview.AdsConfirmResult
import com.lanmelor.asklikesdk.backend.workers.ads.load.AdsLoadResult
import com.lanmelor.asklikesdk.backend.workers.top.buyplace.BuyPlaceInTopResult
import com.lanmelor.asklikesdk.backend.workers.top.prices.GetTopPricesResultCode
import com.lanmelor.asklikesdk.flow.results.LoadQuestionDataResult
import utils.log.Logger

object ResultHandlers {
    fun questionDataHandler(): (LoadQuestionDataResult) -> Unit {
        return {
            "load question data result: $it".log()
            // The OK branch is empty, so question data results are only logged.
            if (it == LoadQuestionDataResult.OK) {
                // nothing to update for question data
            }
        }
    }

    fun usePromoCodeHandler(): (UsePromoCodeResult) -> Unit {
        return {
            "use promo code result: $it".log()
            if (it == UsePromoCodeResult.OK) {
                // On OK the points data from the returned pack replaces the stored one; any other
                // code changes nothing.
                ClientDataStore.setUserPointsData(it.getPack().getUserPointsData());
            }
        }
    }

    fun confirmPurchaseHandler(): (ConfirmPurchaseState) -> Unit {
        return {
            "confirm purchase result: $it".log()
            it.let {
                if (it == ConfirmPurchaseState.CONFIRMED) {
                    // Only confirmed purchases update the store: a like-points purchase replaces
                    // points data, and a boost purchase replaces access properties; other purchase
                    // types are only logged.
                    if (it.getPack().getPurchaseType() == PurchaseType.LIKE_POINTS_PURCHASE) {
                        ClientDataStore.setUserPointsData(it.getPack().getPointsData())
                    } else if (it.getPack().getPurchaseType() == PurchaseType.BOOST_PURCHASE) {
                        ClientDataStore.setAccessProperties(it.getPack().getAccessLevelProperties())
                    }
                } else {
                    if (it == ConfirmPurchaseState.ALREADY_CONFIRMED) {
                        // subscribe() is called with no callbacks, and the subscription is held by
                        // ClientReset so it can be cancelled with the others.
                        ClientReset.addSubscription(RxClient.loadUserPoints().subscribe())//load points
                    }
                }
            }
        }
    }

    fun userPointsHandler(): (LoadUserPointsResult) -> Unit {
        return {
            "load user points result: ${it}".log()

            if (it == LoadUserPointsResult.OK) {
                ClientDataStore.setUserPointsData(it.getUserPointsData())
            }
        }
    }

    fun likeOrderHandler(): (LikeOrderResult) -> Unit {
        return {
            "get like order result: ${it}".log()
            // A created or updated order and a refusal for lack of points both replace the stored
            // points data with what the result carries.
            if (it == LikeOrderResult.CREATED || it == LikeOrderResult.UPDATED) {
                ClientDataStore.setUserPointsData(it.getPointsData())
            } else if (it == LikeOrderResult.NOT_ENOUGH_POINT) {
                ClientDataStore.setUserPointsData(it.getPointsData())
            }
        }
    }

    fun authCheckHandler(): (AuthCheckResult) -> Unit {
        return {
            "load user access level properties result: ${it}".log()

            if (it == AuthCheckResult.OK) {
                ClientDataStore.setAccessProperties(it.getUserAccessLevelProperties())
            }
        }
    }

    fun buyPlaceInTopHandler(): (BuyPlaceInTopResult) -> Unit {
        return {
            "buy place in top result: ${it}".log()
            if (it == BuyPlaceInTopResult.OK) {
                it.getPack().let { orderResult ->
                    if (orderResult.isForOtherUser().not()) {
                        ClientDataStore.setTopState(orderResult.getUserTopState());
                    }
                    ClientDataStore.setUserPointsData(orderResult.getUserPointsData());
                }
            } else if (it == BuyPlaceInTopResult.NOT_ENOUGH_POINTS) {
                // A refusal for lack of points still replaces the stored points data with the one
                // the result carries.
                ClientDataStore.setUserPointsData(it.getPointsData())
            }
        }
    }

    fun topPricesHandler(): (GetTopPricesResultCode) -> Unit {
        return {
            "load user top state result: ${it}".log()
            if (it == GetTopPricesResultCode.OK) {
                // On OK the user's top state from the prices result is stored; any other code only
                // logs.
                ClientDataStore.setTopUserState(it.getUserTopState())
            }
        }
    }

    /**
     * id is used only in the log line, to tell apart the confirmations of different ads.
     */
    fun confirmAdsReviewHandler(id: AdsReview): (AdsConfirmResult) -> Unit {
        return {
            "confirm ads offer result(${id}): ${it}".log()
            if (it == AdsConfirmResult.OK) {
                ClientDataStore.setUserPointsData(it.getPack().getUserPointsData())
            }
        }
    }

    fun loadAdsHandler(): (AdsLoadResult) -> Unit {
        return {
            "load ads result: $it".log()
            if (it == AdsLoadResult.OK) {
                ClientDataStore.setAdsData(it.getPack())
            }
        }
    }

    /**
     * Every handler here logs through this extension, so each message goes to Logger with the same
     * DataUpdater, RxDataUpdater and jobs values.
     */
    fun String.log() {
        Logger.info("DataUpdater", this, "RxDataUpdater", "jobs");
    }

}
