/*
 * Runnable that asks the shared billing client whether a feature is supported and hands the
 * answer, with the stored context, to the callback.
 */
package billinghelper;

import android.content.Context;

import unnamed.BillingClientWrapper;
import unnamed.PurchaseCallback;

public final class FeatureCheckTask implements Runnable {
    private final BillingClientWrapper wrapper;
    private final String feature;
    private final PurchaseCallback callback;
    private final Context context;

    public FeatureCheckTask(BillingClientWrapper wrapper, String feature, PurchaseCallback callback, Context context) {
        this.wrapper = wrapper;
        this.feature = feature;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        // Reads wrapper.client directly, so it needs a non-null, connected client, as when it runs
        // as execute's task.
        callback.onResult(context, wrapper.client.isFeatureSupported(feature));
    }
}
