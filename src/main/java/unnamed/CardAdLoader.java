/*
 * Lazily created singleton native loader that also remembers the container it is meant to fill.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Native card of the rewarded-video retry dialog.
 */
public class CardAdLoader extends NativeCardAdLoader {
    public static CardAdLoader instance;
    public ViewGroup adContainer;

    public static CardAdLoader getInstance() {
        if (instance == null) {
            instance = new CardAdLoader();
        }
        return instance;
    }

    public boolean canShow(Activity activity) {
        // Needs ads allowed, plus an ad either loaded and waiting or already shown.
        return AdConfigs.canShowAds(activity) && (pendingView != null || currentView != null);
    }

    public void loadAd(Activity activity, ViewGroup container) {
        // Set first, so the container is in place before loadAd runs.
        adContainer = container;
        loadAd(activity);
    }
}
