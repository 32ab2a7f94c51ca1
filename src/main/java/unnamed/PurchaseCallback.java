package unnamed;

import android.content.Context;

/** Logs the response code of a consume or feature check. */
public class PurchaseCallback {
    public void onResult(Context context, int responseCode) {
        BillingLog.log(context, "billing result:" + responseCode);
    }
}
