package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Rate-us flow: who may be asked, the close count (rate_count) and what a rating does.
 */
public class RateFlow {
    /**
     * -1 until read from the rate_count preference.
     */
    public static int rateCount = -1;

    /**
     * Asked until the user has rated once.
     */
    public static boolean isRateEligible(Context context) {
        return context != null && !PreferenceStore.getBoolean(context, "rate_done", false);
    }

    public static class RateCallback {
        public final Activity activity;

        public RateCallback(Activity activity) {
            this.activity = activity;
        }

        /**
         * A rating ends the asking; 4 or 5 stars open the store page of the app.
         */
        public void onRate(int stars) {
            if (stars <= 0) {
                return;
            }
            PreferenceStore.setBoolean(activity, "rate_done", true);
            AdUtils.logChunked(activity, "rate_click", "" + stars);
            if (stars >= 4) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
