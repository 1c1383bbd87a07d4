/*
 * Collects Rx subscriptions in one CompositeSubscription so that all of them can be cancelled
 * together; both methods are synchronized on the object.
 */
package com.norveza.asklikeplus.client

import rx.Subscription
import rx.subscriptions.CompositeSubscription

object ClientReset {
    private var subscriptions: CompositeSubscription? = null

    @Synchronized
    fun addSubscription(subscription: Subscription) {
        if (subscriptions == null) {
            subscriptions = CompositeSubscription()
        }
        if (subscriptions != null) {
            subscriptions?.add(subscription);
        }
    }

    @Synchronized
    fun unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions?.unsubscribe()
        }
        // Dropping the composite makes the next add start a new one, because an unsubscribed
        // CompositeSubscription unsubscribes anything added to it later.
        subscriptions = null
    }
}
