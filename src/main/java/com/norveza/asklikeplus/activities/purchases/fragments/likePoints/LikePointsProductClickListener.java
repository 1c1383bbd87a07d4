/*
 * Row-tap callbacks from the purchase list, each carrying the purchase and its adapter position.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.likePoints;

import com.norveza.asklikeplus.models.purchases.entities.LikePointsPurchase;

interface LikePointsProductClickListener {
    void onBuy(LikePointsPurchase purchase, int iD);
    void onConsume(LikePointsPurchase purchase, int iD);
}
