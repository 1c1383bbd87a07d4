/*
 * Bundles like-points purchases and boost purchases into one value.
 */
package com.norveza.asklikeplus.models.purchases.entities

data class PurchasesItemsPack(
    val likePointsPurchases: ArrayList<LikePointsPurchase>,
    val boostPurchases: ArrayList<BoostPurchase>
)
