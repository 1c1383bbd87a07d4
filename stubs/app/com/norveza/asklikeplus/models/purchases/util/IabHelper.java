// Stand-in for the in-app billing v3 helper and the Google Play billing service behind it (not
// served). Setup succeeds and a query lists every asked product, but nobody pays: a purchase flow
// ends "User canceled." with no purchase. Only a test's own call setPaidForTests(true) makes the
// flow answer paid; such a purchase is owned until consumed. Answers come at once, on the caller's
// thread; no activity is started, so handleActivityResult has nothing to handle. A test's own call
// setUnavailableForTests(true) makes setup fail as on a device without the billing service.
package com.norveza.asklikeplus.models.purchases.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    private static boolean paid;
    private static boolean unavailable;
    /** Owned (paid, not consumed) purchases by product id, as the store keeps them for the account. */
    private static final Map<String, Purchase> owned = new HashMap<>();

    private final String packageName;
    private boolean setupDone;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
        this.packageName = context.getPackageName();
    }

    /** Test hook: whether purchase flows answer paid; either way, forgets the owned purchases. */
    public static synchronized void setPaidForTests(boolean paid) {
        IabHelper.paid = paid;
        owned.clear();
    }

    /** Test hook: whether the device lacks the billing service, so that setup fails. */
    public static synchronized void setUnavailableForTests(boolean unavailable) {
        IabHelper.unavailable = unavailable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (unavailable) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
            return;
        }
        setupDone = true;
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void dispose() {
        setupDone = false;
    }

    private void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
                                    QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        Inventory inventory = new Inventory();
        synchronized (IabHelper.class) {
            inventory.purchaseMap.putAll(owned);
        }
        if (querySkuDetails && moreSkus != null) {
            for (String sku : moreSkus) {
                inventory.skuMap.put(sku, new SkuDetails(sku));
            }
        }
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener) {
        checkSetupDone("launchPurchaseFlow");
        IabResult result;
        Purchase purchase = null;
        synchronized (IabHelper.class) {
            if (owned.containsKey(sku)) {
                result = new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Item Already Owned");
            } else if (!paid) {
                result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
            } else {
                purchase = new Purchase(sku, packageName);
                owned.put(sku, purchase);
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
            }
        }
        listener.onIabPurchaseFinished(result, purchase);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        checkSetupDone("consume");
        boolean wasOwned;
        synchronized (IabHelper.class) {
            wasOwned = owned.remove(purchase.getSku()) != null;
        }
        IabResult result = wasOwned
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Error consuming sku " + purchase.getSku());
        listener.onConsumeFinished(purchase, result);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
