package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/* Stand-in for the maker's ad library: the events one ad reports to its loader. */
public interface AdDisplayer {
    interface DisplayListener {
        void onAdOpened(Context context);

        void onAdImpression(Context context);

        void onAdLoaded(Context context, View view);

        void onAdClicked(Context context);

        void onAdClosed(Context context);

        void onAdLoadFailed(Activity activity, AdError adError);

        void onRewarded(Context context);
    }
}
