package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.category.VibrateLockActivity;

public class VibrateLockCallback extends CachedAdLoader.AdCallback {

    public final VibrateLockActivity activity;

    public VibrateLockCallback(VibrateLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hideIndicator() {
        // Exceptions are printed and not rethrown.
        try {
            activity.adContainer.setVisibility(View.INVISIBLE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void attachToView() {
        try {
            // Creates the shared loader on first use and reuses it afterwards.
            if (ControllerHolder.instance == null) {
                ControllerHolder.instance = new ControllerHolder(null);
            }
            CachedAdLoader cacheAds = ControllerHolder.instance;
            // If instance is null here, the exception raised below is caught and only printed.
            if (cacheAds != null) {
                cacheAds.showAd(activity, activity.adContainer);
            } else {
                NullChecks.throwNpe();
                throw null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showIndicator() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
