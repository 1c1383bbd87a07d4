package com.norveza.asklikeplus.models.purchases.mvp.models

import com.lanmelor.asklikesdk.backend.workers.products.BoostProduct
import com.lanmelor.asklikesdk.backend.workers.products.BoostProducts
import com.lanmelor.asklikesdk.backend.workers.products.LikePointsProduct
import com.lanmelor.asklikesdk.backend.workers.products.LikePointsProducts
import com.lanmelor.asklikesdk.backend.workers.products.ProductsPack
import com.lanmelor.asklikesdk.backend.workers.loginstatus.LoginStatus as GetProductsResult
import com.norveza.asklikeplus.client.RxClient
import com.norveza.asklikeplus.models.purchases.entities.BoostPurchase
import com.norveza.asklikeplus.models.purchases.entities.LikePointsPurchase
import com.norveza.asklikeplus.models.purchases.entities.PurchasesItemsPack
import com.norveza.asklikeplus.models.purchases.util.IabHelper
import com.norveza.asklikeplus.models.purchases.util.IabResult
import com.norveza.asklikeplus.models.purchases.util.Inventory
import com.norveza.asklikeplus.models.purchases.util.Purchase
import com.norveza.asklikeplus.models.purchases.util.SkuDetails
import rx.subscriptions.CompositeSubscription

/**
 * Used for:
 * 1. getting available products from server
 * 2. getting available products from play market
 */
class PurchasesLoader(
    val iabHelper: IabHelper
) {

    var isDestroyed: Boolean = false
    val subscriptions = CompositeSubscription()

    fun onDestroy() {
        // The guard makes repeated onDestroy calls harmless.
        if (!isDestroyed) {
            isDestroyed = true
            // Unsubscribing stops pending server results, and an unsubscribed
            // CompositeSubscription also unsubscribes anything added to it later.
            subscriptions.unsubscribe()
            subscriptions.clear()
        }
    }

    fun load(callback: Callback) {
        if (isDestroyed) return

        log("начинаем грузить покупки")
        loadProducts { status ->

            if (isDestroyed) return@loadProducts

            log("результат загрузки покупок с сервера: ${status.toString()}")

            // Only OK, IO_EXCEPTION and BACKEND_EXCEPTION reach the callback; any other status
            // leaves it uncalled.
            when (status) {
                GetProductsResult.OK -> {
                    val likePointsProducts: LikePointsProducts =
                            status.products.likePointsProducts
                    val boostProducts: BoostProducts =
                            status.products.boostProducts
                    val productsId: List<String> =
                            getProductsId(likePointsProducts, boostProducts)
                    loadPurchases(productsId) { result: IabResult, inventory: Inventory? ->
                        if (isDestroyed) return@loadPurchases

                        log("результат загрузки покупок с маркета: $result, inv: $inventory")
                        // A failed query or a null inventory both end as PlayMarketError, even
                        // though the server call succeeded.
                        if (result.isSuccess && inventory != null) {
                            val pack: PurchasesItemsPack =
                                    formatResult(status.products, inventory)
                            callback.onComplete(pack)
                        } else {
                            callback.onError(PlayMarketError())
                        }
                    }
                }
                GetProductsResult.IO_EXCEPTION -> callback.onError(ConnectionError())
                GetProductsResult.BACKEND_EXCEPTION -> callback.onError(BackendError(status.throwable))
                else -> { }
            }
        }
    }

    private fun loadProducts(callback: (GetProductsResult) -> Unit) {
        val subscription = client().loadStats()
            .subscribe ( { status ->
                log("результат загрузки покупок с сервера: $status")
                callback.invoke(status)
            }, { e ->
                e.printStackTrace()
                // Any stream error becomes BACKEND_EXCEPTION, so load reports it as BackendError,
                // never as ConnectionError.
                callback.invoke(GetProductsResult.BACKEND_EXCEPTION.setThrowable(e))
            })
        subscriptions.add(subscription)
    }

    internal fun loadPurchases(
        productsId: List<String>,
        callback: (IabResult, Inventory?) -> Unit
    ) {
        iabHelper.queryInventoryAsync(
                true,
                productsId
        ) { result: IabResult, inventory: Inventory? ->
            log("результат загрузки покупок с маркета: $inventory")
            callback.invoke(result, inventory)
        }
    }

    internal fun getProductsId(
        likePointsProducts: LikePointsProducts,
        boostProducts: BoostProducts
    ): ArrayList<String> {
        // Like-points ids come first, then boost ids, and duplicates are kept. For example, two
        // like-points products and one boost product give three ids.
        val productsId = ArrayList<String>()
        likePointsProducts.products.forEach { product ->
            productsId.add(product.productId)
        }
        boostProducts.products.forEach { product ->
            productsId.add(product.productId)
        }

        log("пакеты покупок: ${productsId.toString()}")
        return productsId
    }

    internal fun formatResult(
        productsPack: ProductsPack,
        inventory: Inventory
    ): PurchasesItemsPack {
        val likePointsPurchases: List<LikePointsPurchase> =
                mergeToLikePointsPurchases(productsPack.likePointsProducts, inventory)
        val boostPurchases: List<BoostPurchase> =
                mergeToBoostPurchases(productsPack.boostProducts, inventory)
        return PurchasesItemsPack(likePointsPurchases, boostPurchases).apply {
            log("результат загрузки покупок после мерджа: $this")
        }
    }


    private fun mergeToLikePointsPurchases(
        likePointsProducts: LikePointsProducts, inventory: Inventory
    ): ArrayList<LikePointsPurchase> {
        val likePointPurchases = ArrayList<LikePointsPurchase>()
        likePointsProducts.products.forEach { product: LikePointsProduct ->
            val productId: String = product.productId
            val skuDetails: SkuDetails? =
                    inventory.getSkuDetails(productId)
            // если мы получили не всю информацию о товаре - скипаем его
            skuDetails?.let {
                // A missing purchase is passed as null, and the item is still listed.
                val purchase: Purchase? = inventory.getPurchase(productId)
                val purchaseItem =
                        LikePointsPurchase(skuDetails, product, purchase)
                likePointPurchases.add(purchaseItem)
            }
        }

        log("лайк поинт покупки: $likePointPurchases")
        return likePointPurchases
    }

    private fun mergeToBoostPurchases(
        boostProducts: BoostProducts, inventory: Inventory
    ): ArrayList<BoostPurchase> {
        val boostPurchases = ArrayList<BoostPurchase>()

        boostProducts.products.forEach { product: BoostProduct ->
            val productId: String = product.productId
            val skuDetails: SkuDetails? =
                    inventory.getSkuDetails(productId)
            // Same rule as for like points: a product without SKU details is skipped, so this list
            // can be shorter than the server list.
            skuDetails?.let {
                val purchase: Purchase? = inventory.getPurchase(productId)
                val purchaseItem = BoostPurchase(skuDetails, product, purchase)
                boostPurchases.add(purchaseItem)
            }
        }

        log("буст покупки: $boostPurchases")
        return boostPurchases
    }


    enum class ErrorType {
        SERVER_ERROR,
        PLAY_MARKET_ERROR,
        CONNECTION_ERROR
    }

    abstract class Error(val type: ErrorType)

    class ConnectionError : Error(ErrorType.CONNECTION_ERROR)

    class PlayMarketError : Error(ErrorType.PLAY_MARKET_ERROR)

    /**
     * Carries the throwable from the backend status or from the failed stream.
     */
    class BackendError(val exc: Throwable) : Error(ErrorType.SERVER_ERROR)

    interface Callback {

        fun onComplete(pack: PurchasesItemsPack)

        fun onError(error: Error)
    }

    companion object {

        val LOG_TAG = "PurchasesLoader"

        /**
         * Accessor for the shared RxClient object used for server calls.
         */
        fun client(): RxClient = RxClient
    }
}
