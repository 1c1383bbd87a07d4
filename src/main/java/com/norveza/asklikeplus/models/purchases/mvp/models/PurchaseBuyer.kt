/*
 * Runs an in-app purchase through three stages in a fixed order: the Play Market purchase flow
 * through IabHelper, confirmation of the resulting Purchase on the backend through RxClient, and
 * then consumption of that purchase on the Play Market. Each stage reports a start and an end
 * through ConsumeCallback.onStep, and failures are wrapped in Error subclasses and passed to
 * onError. The isDestroyed flag, set by onDestroy, is checked before results are delivered, so
 * late results are dropped after teardown. Server requests are collected in a lazily created
 * CompositeSubscription so that onDestroy can cancel them.
 */
package com.norveza.asklikeplus.models.purchases.mvp.models

import android.support.v7.app.AppCompatActivity
import com.lanmelor.asklikesdk.backend.workers.confirm.ConfirmPurchaseState as ConfirmPurchaseResult
import com.lanmelor.asklikesdk.backend.workers.products.AfterConfirmPurchasePack
import com.norveza.asklikeplus.client.RxClient
import com.norveza.asklikeplus.models.purchases.entities.AbsPurchase
import com.norveza.asklikeplus.models.purchases.util.IabHelper
import com.norveza.asklikeplus.models.purchases.util.IabResult
import com.norveza.asklikeplus.models.purchases.util.Purchase
import rx.subscriptions.CompositeSubscription

class PurchaseBuyer(val helper: IabHelper) {
    companion object {
        /**
         * Request code passed to IabHelper.launchPurchaseFlow for every purchase started by this
         * class.
         */
        val REQUEST_CODE = 10001
    }

    /**
     * Once set to true it is never reset, so a destroyed buyer ignores both public entry points
     * for good.
     */
    private var isDestroyed = false
    /**
     * Stays null until the first server confirmation request and is cleared again in onDestroy.
     */
    private var subscriptions: CompositeSubscription? = null

    fun buy(act: AppCompatActivity,
            absPurchase: AbsPurchase<Any>,
            callback: BuyCallback) {
        if (!isDestroyed) {
            log("покупка $absPurchase")

            // START is reported before the launch. If the launch throws, the caller gets only
            // onNoResult and no matching END step.
            callback.onStep(Step.START_BUYING_ON_PLAY_MARKET, true)
            launchPurchaseFlow(act, absPurchase, { result, purchase ->
                if (!isDestroyed) {
                    when {
                        // A null purchase is checked before result.isSuccess, so even a successful
                        // result without a Purchase ends in onNoResult with END reported as false.
                        purchase == null ->{
                            callback.onNoResult()
                            callback.onStep(Step.END_BUYING_ON_PLAY_MARKET, false)
                        }
                        result.isSuccess -> {
                            callback.onStep(Step.END_BUYING_ON_PLAY_MARKET, true)
                            // Confirmation uses the Purchase returned by the market, not
                            // absPurchase.purchase.
                            consume(absPurchase, callback, purchase)
                        }
                        else -> {
                            callback.onStep(Step.END_BUYING_ON_PLAY_MARKET, false)
                            callback.onError(PlayMarketError(absPurchase, result.message))
                        }
                    }
                }
            }, {
                // Reached only when launchPurchaseFlow caught an IllegalStateException.
                if (!isDestroyed) {
                    callback.onNoResult()
                }
            })
        }
    }

    /**
     * Entry point for a purchase that is already paid and carries its market Purchase; it skips
     * the buying stage and goes straight to server confirmation.
     */
    fun consume(absPurchase: AbsPurchase<Any>,
                callback: ConsumeCallback) {
        if (!isDestroyed) {
            log("поглащение покупки: $absPurchase")
            val purchase = absPurchase.purchase
            if (purchase == null) {
                throw IllegalArgumentException("AbsPurchase{ purchase=null }")
            } else {
                consume(absPurchase, callback, purchase)
            }
        }
    }

    /**
     * Shared by buy and the public consume: server confirmation comes first, and market
     * consumption runs only when the server accepted the purchase.
     */
    private fun consume(absPurchase: AbsPurchase<Any>, callback: ConsumeCallback, purchase: Purchase) {
        callback.onStep(Step.START_CONSUMING_ON_SERVER, true)
        consumePurchaseOnServer(purchase) { serverResponse ->
            if (!isDestroyed) {
                // Only CONFIRMED reports success here. ALREADY_CONFIRMED reports false, yet it
                // still goes on to market consumption below.
                if (serverResponse == ConfirmPurchaseResult.CONFIRMED) {
                    callback.onStep(Step.END_CONSUMING_ON_SERVER, true)
                } else {
                    callback.onStep(Step.END_CONSUMING_ON_SERVER, false)
                }

                when (serverResponse) {
                    ConfirmPurchaseResult.ALREADY_CONFIRMED,
                    ConfirmPurchaseResult.CONFIRMED -> {
                        consumeOnPlayMarket(purchase, callback) { consumeResult, _ ->
                            if (!isDestroyed) {
                                if (consumeResult.isSuccess) {
                                    // For example, ALREADY_CONFIRMED followed by a successful
                                    // market consume calls onAlreadyConfirmed and builds no
                                    // CompleteBuyingPack.
                                    if (serverResponse == ConfirmPurchaseResult.ALREADY_CONFIRMED) {
                                        callback.onAlreadyConfirmed(absPurchase)
                                    } else {
                                        // isConsumedOnPlayMarket is always true here, because this
                                        // branch requires consumeResult.isSuccess.
                                        callback.onComplete(CompleteBuyingPack(serverResponse.pack, absPurchase, consumeResult.isSuccess, consumeResult.message))
                                    }
                                } else {
                                    callback.onError(PlayMarketConsumerError(absPurchase, purchase))
                                }
                            }
                        }
                    }

                    // Server-side failures below carry the paid market Purchase as AfterPaidError
                    // subclasses.
                    ConfirmPurchaseResult.GOOGLE_ERROR -> {
                        callback.onError(ServerGoogleError(absPurchase, purchase))
                    }

                    ConfirmPurchaseResult.BACKEND_EXCEPTION -> {
                        // The throwable comes from setThrowable in consumePurchaseOnServer when
                        // the Rx stream fails.
                        callback.onError(BackendError(absPurchase, serverResponse.throwable, purchase))
                    }

                    ConfirmPurchaseResult.IO_EXCEPTION -> {
                        callback.onError(ServerConnectionError(absPurchase, purchase))
                    }
                    else -> {
                        //ignored
                    }
                }
            }
        }
    }

    /**
     * Wraps the market consume call in its START and END steps, with END taking result.isSuccess.
     */
    private fun consumeOnPlayMarket(purchase: Purchase, callback: ConsumeCallback, onResult: (IabResult, Purchase) -> Unit) {
        callback.onStep(Step.START_CONSUMING_ON_PLAY_MARKET, true)
        consumePurchaseOnPlayMarket(purchase) { result, p ->
            if (!isDestroyed) {
                callback.onStep(Step.END_CONSUMING_ON_PLAY_MARKET, result.isSuccess)
                onResult(result, p)
            }
        }
    }

    private fun launchPurchaseFlow(activity: AppCompatActivity,
                                   purchase: AbsPurchase<Any>,
                                   callback: (IabResult, Purchase?) -> Unit,
                                   onNoResult: () -> Unit) {
        try {
            // The SKU comes from skuDetails. Only IllegalStateException thrown by the helper is
            // caught; the callback then gets no purchase result.
            helper.launchPurchaseFlow(activity, purchase.skuDetails.sku, REQUEST_CODE, object : IabHelper.OnIabPurchaseFinishedListener {
                override fun onIabPurchaseFinished(result: IabResult?, purchase: Purchase?) {
                    log("Результат покупки продукта на маркете $result (purchase = $purchase)")
                    // A null result from the helper throws here.
                    callback(result!!, purchase)
                }
            })
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            onNoResult()
        }

    }

    private fun consumePurchaseOnServer(purchase: Purchase, callback: (ConfirmPurchaseResult) -> Unit) {
        if (subscriptions == null) {
            subscriptions = CompositeSubscription()
        }

        // onNext is dropped after destroy. The error path does not check the flag here, but the
        // lambda in consume does.
        val subscription = RxClient.confirmPurchase(purchase).subscribe({ b ->
            if (!isDestroyed) {
                log("Результат подтверждения покупки продукта на сервере $b")
                callback(b)
            }
        }, { e ->
            e.printStackTrace()
            // Any stream error becomes BACKEND_EXCEPTION with its throwable attached, which
            // consume then turns into a BackendError.
            callback(ConfirmPurchaseResult.BACKEND_EXCEPTION.setThrowable(e))
        })

        subscriptions?.add(subscription)
    }

    private fun consumePurchaseOnPlayMarket(purchase: Purchase, onResult: (IabResult, Purchase) -> Unit) {
        helper.consumeAsync(purchase, object : IabHelper.OnConsumeFinishedListener {
            override fun onConsumeFinished(purchase: Purchase?, result: IabResult?) {
                if (!isDestroyed) {
                    log("Результат поглашение покупки на маркете $result (purchase = $purchase)")
                    // Both result and purchase are asserted non-null before being passed on.
                    onResult(result!!, purchase!!)
                }
            }
        })
    }

    /**
     * The flag is set before unsubscribing, so results that arrive during teardown are dropped.
     * IabHelper operations are not cancelled; only their listeners check the flag.
     */
    fun onDestroy() {
        isDestroyed = true

        subscriptions?.unsubscribe()
        subscriptions?.clear()
        subscriptions = null
    }

    /**
     * Receives step progress and exactly one outcome per run, unless the run is ignored after
     * destroy or the server returns a state not handled in consume.
     */
    interface ConsumeCallback {
        fun onStep(step: Step, start: Boolean)
        fun onError(error: Error)
        fun onComplete(pack: CompleteBuyingPack)
        fun onAlreadyConfirmed(purchase: AbsPurchase<Any>)
    }

    /**
     * Adds onNoResult for a purchase flow that could not start or returned no Purchase.
     */
    interface BuyCallback : ConsumeCallback {
        fun onNoResult()
    }

    /**
     * Result of a full run: the backend's pack, the original AbsPurchase, and the market consume
     * status and message.
     */
    class CompleteBuyingPack(val pack: AfterConfirmPurchasePack,
                             val purchase: AbsPurchase<Any>,
                             val isConsumedOnPlayMarket: Boolean,
                             val consumeErrorMessage: String?)

    /**
     * Steps are reported in START and END pairs. START always passes true, while END passes
     * whether its stage succeeded.
     */
    enum class Step {
        START_BUYING_ON_PLAY_MARKET,
        END_BUYING_ON_PLAY_MARKET,
        START_CONSUMING_ON_SERVER,
        END_CONSUMING_ON_SERVER,
        START_CONSUMING_ON_PLAY_MARKET,
        END_CONSUMING_ON_PLAY_MARKET
    }

    /**
     * One value per concrete Error subclass below.
     */
    enum class ErrorType {
        SERVER_ERROR,
        PLAY_MARKET_ERROR,
        SERVER_CONNECTION_ERROR,
        SERVER_GOOGLE_ERROR,
        PLAY_MARKET_CONSUME_ERROR
    }

    /**
     * Base for failures that happen after the market purchase succeeded; pmPurchase holds that
     * paid Purchase.
     */
    abstract class AfterPaidError(purchase: AbsPurchase<Any>, val pmPurchase: Purchase, type: ErrorType) : Error(purchase, type)

    class ServerGoogleError(purchase: AbsPurchase<Any>, pmPurchase: Purchase) : AfterPaidError(purchase, pmPurchase, ErrorType.SERVER_GOOGLE_ERROR)

    class PlayMarketConsumerError(purchase: AbsPurchase<Any>, pmPurchase: Purchase) : AfterPaidError(purchase, pmPurchase, ErrorType.PLAY_MARKET_CONSUME_ERROR)

    /**
     * Failure of the purchase flow itself, holding the message from IabResult.
     */
    class PlayMarketError(purchase: AbsPurchase<Any>, val message: String?) : Error(purchase, ErrorType.PLAY_MARKET_ERROR)

    class BackendError(purchase: AbsPurchase<Any>, val exc: Throwable, pmPurchase: Purchase) : AfterPaidError(purchase, pmPurchase, ErrorType.SERVER_ERROR)

    class ServerConnectionError(purchase: AbsPurchase<Any>, pmPurchase: Purchase) : AfterPaidError(purchase, pmPurchase, ErrorType.SERVER_CONNECTION_ERROR)

    /**
     * Common base holding the AbsPurchase involved and its ErrorType.
     */
    abstract class Error(val purchase: AbsPurchase<Any>, val type: ErrorType)
}
