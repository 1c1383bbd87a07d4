package com.norveza.asklikeplus.client

import com.lanmelor.asklikesdk.backend.workers.adsreview.AdsConfirmResult
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsReview
import com.lanmelor.asklikesdk.backend.workers.ads.load.AdsLoadResult
import com.lanmelor.asklikesdk.backend.workers.common.authcheck.AuthCheckResult
import com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult as UserPointsResult
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.PromoCode
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.UsePromoCodeResult
import com.lanmelor.asklikesdk.backend.workers.likes.create.CreateOrderResult as CreateLikeOrderResult
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeBid
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData
import com.lanmelor.asklikesdk.backend.workers.confirm.ConfirmPurchaseState
import com.lanmelor.asklikesdk.backend.workers.products.MarketPurchase
import com.lanmelor.asklikesdk.backend.workers.loginstatus.LoginStatus
import com.lanmelor.asklikesdk.backend.workers.top.buyplace.BuyPlaceInTopResult
import com.lanmelor.asklikesdk.backend.workers.top.data.BuyPlaceInTopParam
import com.lanmelor.asklikesdk.backend.workers.top.prices.GetTopPricesResultCode
import com.lanmelor.asklikesdk.flow.results.LoadQuestionDataResult as QuestionData
import com.norveza.asklikeplus.models.purchases.util.Purchase
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import utils.log.Logger

/**
 * Wraps SDK client calls to Rx {@link @Single} and {@link @Observable}
 */
object RxClient {

    fun loadAds(): Single<AdsLoadResult> {
        return executeWithHandler({ client().ads }, ResultHandlers.adsLoad())
    }

    fun confirmAdsReview(id: AdsReview): Single<AdsConfirmResult> {
        // The id is passed to the handler as well as to the call.
        return executeWithHandler({ client().confirmAdsReview(id) }, ResultHandlers.adsReview(id))
    }

    fun loadStats(): Observable<LoginStatus> {
        // This uses no result handler and stays an Observable, so nothing is stored on success.
        return async2({ client().loadStats() })
    }

    //TOP CHECKS

    @SuppressWarnings("all")
    fun checkTopUserState(): Single<GetTopPricesResultCode> {
        return executeWithHandler({ client().checkTopUserState() }, ResultHandlers.topPrices())
    }

    @SuppressWarnings("all")
    fun buyPlaceInTop(param: BuyPlaceInTopParam): Single<BuyPlaceInTopResult> {
        log("buy place in top params: " + param)
        return executeWithHandler({ client().buyPlaceInTop(param) }, ResultHandlers.buyPlaceInTop())
    }

    fun createLikeOrder(bid: LikeBid): Single<CreateLikeOrderResult> {
        log("make order param: " + bid)
        return executeWithHandler({ client().createLikeOrder(bid) }, ResultHandlers.likeOrder())
    }

    fun loadUserAccessLevelProperties(): Single<AuthCheckResult> {
        return executeWithHandler({ client().loadUserAccessLevelProperties() }, ResultHandlers.authCheck())
    }

    fun loadUserPointsData(): Single<UserPointsResult> {
        return executeWithHandler({ client().loadUserPointsData() }, ResultHandlers.userPoints())
    }

    fun confirmPurchase(purchase: Purchase): Single<ConfirmPurchaseState> {
        log("confirm purchase param: " + purchase)
        // The purchase JSON is parsed inside the deferred lambda, so a parse failure reaches the
        // subscriber as onError, not as a throw here.
        return executeWithHandler({ client().confirmPurchase(parseMarketPurchase(purchase)) }, ResultHandlers.confirmPurchase())
    }

    fun usePromoCode(code: PromoCode): Single<UsePromoCodeResult> {
        log("use promo code param: " + code)
        return executeWithHandler({ client().usePromoCode(code) }, ResultHandlers.promoCode())
    }

    ////////////////////////////////////////// QUESTIONS //////////////////////////////////////////

    fun loadQuestionData(link: QuestionLinkData): Single<QuestionData> {
        log("load question param: " + link)
        return executeWithHandler({ client().loadQuestionData(link) }, ResultHandlers.questionData())
    }

    /**
     * The call runs on the io scheduler when subscribed, then the handler runs on computation,
     * then the result arrives on the main thread. Nothing runs until subscription, and each
     * subscription repeats the call.
     */
    fun <T> executeWithHandler(callback: () -> T, handler: (T) -> Unit): Single<T> {
        val observedSingle = asSingle(callback)

        return observeOnDefaultSchedulers(observedSingle, handler)
    }

    /**
     * Runs the handler on the computation scheduler and delivers the result on the main thread.
     */
    fun <T> observeOnDefaultSchedulers(single: Single<T>, handler: (T) -> Unit): Single<T> {
        return observeSingle(
                single,
                handler,
                Schedulers.computation(),
                AndroidSchedulers.mainThread())
    }

    /**
     * Одинаковое выполнение для single.
     *
     * @param handlerScheduler planировщик для выполнения хендлера
     * @param defaultScheduler planировщик для выдачи исходного single в observeSingleOn
     */
    fun <T> observeSingle(
            single: Single<T>,
            handler: (T) -> Unit,
            handlerScheduler: Scheduler,
            defaultScheduler: Scheduler): Single<T> {

        // The handler runs before the result reaches the subscriber, so its side effects are
        // visible on delivery. If the handler throws, the subscriber gets an error instead of the
        // result.
        return single
                .observeOn(handlerScheduler)
                .doOnSuccess(handler)
                .observeOn(defaultScheduler)
    }

    ///////////////////////////////// HELPERS //////////////////////////////////////////////////////


    fun <T> asSingle(callback: () -> T): Single<T> {
        // The source always emits exactly one item, so toSingle() does not fail on an empty or
        // multi-item source.
        return async2(callback).toSingle()
    }

    fun <T> async2(callback: () -> T): Observable<T> {
        // defer postpones callback.invoke() until subscription, so the call runs on io. Without it
        // the call would run at once on the caller's thread.
        return applySchedulers(
                defer { just(callback.invoke()) }
        )
    }

    fun <T> just(t: T): Observable<T> {
        return Observable.just(t)
    }

    fun <T> defer(callback: () -> Observable<T>): Observable<T> {
        return Observable.defer(callback)
    }

    /**
     * subscribeOn sets where the call runs, and observeOn moves delivery to the main thread.
     */
    fun <T> applySchedulers(observer: Observable<T>): Observable<T> {
        return observer
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun parseMarketPurchase(purchase: Purchase): MarketPurchase {
        return marketPurchaseFromJson(purchase.originalJson)
    }

    fun marketPurchaseFromJson(json: String): MarketPurchase {
        return MarketPurchase.parseFromJSONString(json)
    }

    fun client(): AppClient {
        return AppClient
    }

    private fun log(string: String) {
        Logger.info("developer", string, "RxClient", "jobs")
    }
}
