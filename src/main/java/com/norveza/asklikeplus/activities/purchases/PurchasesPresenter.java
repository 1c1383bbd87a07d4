package com.norveza.asklikeplus.activities.purchases;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.norveza.asklikeplus.models.purchases.entities.AbsPurchase;

/**
 * The purchases screen's presenter as its pages use it: load the products, buy one (a Play
 * purchase flow started on the activity) or confirm an owned one; id is the card's position.
 */
public interface PurchasesPresenter {
    void loadPurchases();

    void buy(AppCompatActivity activity, AbsPurchase purchase, int id);

    void consume(AbsPurchase purchase, int id);

    /** The activity passes on the result of a purchase flow; true if it was one. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();
}
