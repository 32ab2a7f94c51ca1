// Stand-in for Google Play Billing (com.android.billingclient:billing), not served; simplified shape.
// It answers unpaid: the connection succeeds, products and purchases are empty, a purchase flow ends
// ITEM_UNAVAILABLE; every callback still fires on the main looper. Only a test's own addTestPurchase adds a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final int OK = 0, FEATURE_NOT_SUPPORTED = -2, ITEM_UNAVAILABLE = 4, ITEM_NOT_OWNED = 8;

    public interface ResultListener<T> {
        void onResult(int responseCode, List<T> list);
    }

    private static final List<Purchase> purchases = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public BillingClient(Context context) {
    }

    /** Test-only switch: the store then holds a purchase of this sku in this state. */
    public static synchronized void addTestPurchase(String sku, int purchaseState) {
        purchases.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":" + purchaseState
                + ",\"purchaseToken\":\"token" + System.nanoTime() + "\"}"));
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(ResultListener<Void> listener) {
        ready = true;
        reply(listener, OK, new ArrayList<>());
    }

    public int isFeatureSupported(String feature) {
        return FEATURE_NOT_SUPPORTED;
    }

    public void querySkuDetailsAsync(String skuType, List<String> skus, ResultListener<SkuDetails> listener) {
        reply(listener, OK, new ArrayList<>());
    }

    public void queryPurchasesAsync(String skuType, ResultListener<Purchase> listener) {
        synchronized (BillingClient.class) {
            reply(listener, OK, new ArrayList<>(purchases));
        }
    }

    public void consumeAsync(String purchaseToken, ResultListener<Purchase> listener) {
        List<Purchase> consumed = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : purchases) {
                if (p.getPurchaseToken().equals(purchaseToken)) consumed.add(p);
            }
            purchases.removeAll(consumed);
        }
        reply(listener, consumed.isEmpty() ? ITEM_NOT_OWNED : OK, consumed);
    }

    public void launchBillingFlow(Activity activity, String sku, ResultListener<Purchase> listener) {
        reply(listener, ITEM_UNAVAILABLE, new ArrayList<>());
    }

    private <T> void reply(ResultListener<T> listener, int code, List<T> list) {
        main.post(() -> listener.onResult(code, list));
    }
}
