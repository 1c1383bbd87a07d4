/*
 * Shares one billing helper, built from the application context and key, between a loader and a
 * buyer, so setup, loading, buying and consuming all use one connection. The caller first checks
 * availability: that runs setup once and caches the result, and later checks answer from the
 * cache. After onDestroy, a flag stops new availability checks, loads and activity-result
 * handling.
 */
package com.norveza.asklikeplus.models.purchases.mvp.models

import android.content.Context
import android.content.Intent
import android.support.v7.app.AppCompatActivity

import com.norveza.asklikeplus.models.purchases.entities.AbsPurchase
import com.norveza.asklikeplus.models.purchases.util.IabHelper
import com.norveza.asklikeplus.models.purchases.util.IabResult

class PurchasesHelper(private val context: Context, private val  key: String) {

    interface LoadCallback : PurchasesLoader.Callback
    interface BuyCallback : PurchaseBuyer.BuyCallback

    private val iabHelper: IabHelper = IabHelper(context.applicationContext, key)

    private val purchasesLoader: PurchasesLoader = PurchasesLoader(iabHelper)
    private val purchaseBuyer: PurchaseBuyer = PurchaseBuyer(iabHelper)
    var isBillingChecked: Boolean = false
    var isBillingAvailable: Boolean = false
    private var isDestroyed: Boolean = false

    fun checkPurchasesAvailability(callback: (Boolean) -> Unit) {
        if (isDestroyed) return

        // A cached result is returned right away without running setup again.
        if (this.isBillingChecked) {
            log("check purchases: " + this.isBillingAvailable)
            callback(this.isBillingAvailable)
            return
        }
        this.iabHelper.startSetup(object : IabHelper.OnIabSetupFinishedListener {
            override fun onIabSetupFinished(result: IabResult) {
                // Setup can finish after onDestroy, so this drops the late result and leaves both
                // the flags and the callback untouched.
                if (this@PurchasesHelper.isDestroyed) return
                this@PurchasesHelper.isBillingChecked = true
                this@PurchasesHelper.isBillingAvailable = result.isSuccess
                log("check purchases: " + this@PurchasesHelper.isBillingAvailable)
                callback(result.isSuccess)
            }
        })
    }

    fun load(callback: LoadCallback) {
        if (isDestroyed) return
        purchasesLoader.load(callback)
    }

    fun consumePurchase(purchase: AbsPurchase<Any>, callback: BuyCallback) {
        purchaseBuyer.consume(purchase, callback)
    }

    fun buyPurchase(act: AppCompatActivity, purchase: AbsPurchase<Any>, callback: BuyCallback) {
        purchaseBuyer.buy(act, purchase, callback)
    }

    /**
     * After destroy this returns false, so the caller treats the result as not handled here.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        return if (isDestroyed) false else iabHelper.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The flag is set before disposal so that any setup callback arriving later is ignored.
     */
    fun onDestroy() {
        isDestroyed = true
        iabHelper.dispose()
        purchasesLoader.onDestroy()
        purchaseBuyer.onDestroy()
    }
}
