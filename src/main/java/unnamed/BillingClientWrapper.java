/*
 * Process-wide billing gateway. execute creates the client on the application context on first use
 * and runs a task at once when connected, or after a successful connection; both queries go
 * through it.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

/** One billing client for the app: connects on first use, then runs queries and tasks on it. */
public final class BillingClientWrapper {
    private static BillingClientWrapper instance;
    public BillingClient client;

    public static synchronized BillingClientWrapper getInstance() {
        if (instance == null) {
            instance = new BillingClientWrapper();
        }
        return instance;
    }

    public synchronized void execute(Context context, Runnable task) {
        if (client == null) {
            // The application context keeps this long-lived singleton from holding an activity.
            client = new BillingClient(context.getApplicationContext());
        }
        if (client.isReady()) {
            task.run();
        } else {
            // Each call made while disconnected starts its own connection attempt. On failure the
            // task is dropped and only a log line is written.
            client.startConnection((code, none) -> {
                if (code == BillingClient.OK) task.run();
                else BillingLog.log(context, "billing init failed:" + code);
            });
        }
    }

    public void querySkuDetails(Context context, List<String> skus, String skuType, SkuDetailsCallback callback) {
        // Sku details reach the callback whatever the response code.
        execute(context, () -> client.querySkuDetailsAsync(skuType, skus, (code, list) -> callback.onSkuDetails(list)));
    }

    public void queryPurchase(Context context, PurchaseQueryCallback callback) {
        execute(context, () -> client.queryPurchasesAsync(BillingClient.SkuType.INAPP, (code, list) -> {
            // Copied into a new ArrayList for the callback. Any non-OK code reaches onQueryError
            // as text instead.
            if (code == BillingClient.OK) callback.onPurchasesResult(new ArrayList<>(list));
            else callback.onQueryError("code " + code);
        }));
    }
}
