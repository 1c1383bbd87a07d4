/*
 * Gives MVP presenters a map of boolean flags by key and a keyed set of RxJava subscriptions.
 * Subclasses mark work as running with a flag and store a subscription under a key, so a later
 * call can cancel the earlier one. onDestroy cancels everything and empties both maps.
 */
package com.norveza.asklikeplus.mvp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import rx.Subscription
import rx.subscriptions.CompositeSubscription

open class RxMvpPresenter<T : MvpView> : MvpPresenter<T>() {
    private val flags = HashMap<String, Boolean>()
    private val subscriptions = CompositeSubscription()
    private val subscriptionsCache = HashMap<String, Subscription>()

    protected fun setFlag(key: String, flag: Boolean) {
        flags[key] = flag
    }

    protected fun enableFlag(key: String) {
        setFlag(key, true)
    }

    fun disableFlag(key: String) {
        setFlag(key, false)
    }

    /**
     * A key that was never set reads as false, so a new presenter reports nothing in progress.
     */
    protected fun getFlag(key: String): Boolean {
        return flags[key] ?: false
    }

    protected fun save(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    /**
     * Keyed subscriptions also go into the composite so onDestroy cancels them. Saving again under
     * the same key replaces only the map entry, and the older subscription stays in the composite.
     */
    protected fun save(key: String, subscription: Subscription) {
        save(subscription)
        subscriptionsCache[key] = subscription
    }

    protected fun unsubscribe(key: String) {
        // The key is removed first, so a repeat call for the same key does nothing.
        subscriptionsCache.remove(key)?.apply {
            unsubscribe()
            subscriptions.remove(this)
        }
    }

    open fun onUnsubscribed(key: String) {

    }


    override fun onDestroy() {
        super.onDestroy()
        // An RxJava 1 composite that has been unsubscribed also unsubscribes anything added to it
        // later.
        subscriptions.unsubscribe()
        subscriptionsCache.clear()
        flags.clear()
    }
}
