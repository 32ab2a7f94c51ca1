package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

import unnamed.AdUtils;
import unnamed.BillingClientWrapper;
import unnamed.BillingHelper;
import unnamed.PackageList;

/** Starts the store's purchase of the unlock product. It grants nothing itself: a completed purchase re-runs the query. */
public final class PurchaseFlow {
    public static void start(Activity activity, int requestCode) {
        BillingClientWrapper wrapper = BillingClientWrapper.getInstance();
        String sku = PackageList.blockedPackages.get(0);
        wrapper.execute(activity, () -> wrapper.client.launchBillingFlow(activity, sku, (code, purchases) -> {
            if (code == BillingClient.OK) new BillingHelper(activity);
            else AdUtils.logIapFailure(activity, sku + ":" + code);
        }));
    }
}
