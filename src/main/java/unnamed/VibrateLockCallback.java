/*
 * Ad callback for the vibrate-lock screen. On failure it hides the activity's ad layout. Once an
 * ad loads, it shows a native card ad in that layout through a shared loader that is created on
 * first use. When the ad is shown, it makes the layout visible.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.category.VibrateLockActivity;

public class VibrateLockCallback extends CachedAdLoader.AdCallback {

    public final VibrateLockActivity activity;

    public VibrateLockCallback(VibrateLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {
        // Any exception is only printed, so a failure here leaves the layout's visibility
        // unchanged.
        try {
            activity.ad_layout.setVisibility(View.INVISIBLE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        try {
            // The loader lives in a static field and is created only when that field is empty, so
            // later callbacks reuse the same instance.
            if (NativeCardAdLoader.instance == null) {
                NativeCardAdLoader.instance = new NativeCardAdLoader(null);
            }
            // If instance is null here, the exception raised is caught and only printed.
            NativeCardAdLoader.instance.showAd(activity, activity.ad_layout);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onAdShown() {
        // This callback has no try/catch, unlike the other two, so an exception here reaches the
        // caller.
        activity.ad_layout.setVisibility(View.VISIBLE);
    }
}
