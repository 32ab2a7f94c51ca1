/*
 * Consumes one purchase through the wrapper's billing client when run; the asynchronous result
 * hands the callback the stored context and the response code, and the returned list is dropped.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.Purchase;

public final class ConsumeTask implements Runnable {
    private final BillingClientWrapper wrapper;
    private final Purchase purchase;
    private final Context context;
    private final PurchaseCallback callback;

    public ConsumeTask(BillingClientWrapper wrapper, Purchase purchase, Context context, PurchaseCallback callback) {
        this.wrapper = wrapper;
        this.purchase = purchase;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        wrapper.client.consumeAsync(purchase.getPurchaseToken(), (code, list) -> callback.onResult(context, code));
    }
}
