/*
 * Both methods ignore the context and log under the tag billing: info for events, and a warning
 * with a failed prefix for errors.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/** Billing log lines, written to android.util.Log. */
public final class BillingLog {
    public static void log(Context context, String message) {
        Log.i("billing", message);
    }

    public static void logFailure(Context context, String message) {
        Log.w("billing", "failed: " + message);
    }
}
