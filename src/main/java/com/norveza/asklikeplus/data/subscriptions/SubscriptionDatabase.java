/*
 * Empty marker interface that both the helper and the DAO implement.
 */
package com.norveza.asklikeplus.data.subscriptions;

interface SubscriptionDatabase {

}
