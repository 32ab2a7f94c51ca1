/*
 * Lazily created singleton native ad loader. Showing puts the ready ad into a container and then
 * starts loading the next one.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Native ad of the music download dialog.
 */
public class AdManager extends NativeCardAdLoader {
    public static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showNativeAd(Activity activity, ViewGroup container) {
        // Nothing is shown or loaded when the ad config forbids ads.
        if (AdConfigs.canShowAds(activity)) {
            showAd(activity, container);
            // Preloads right after showing, so the next dialog can have an ad ready.
            loadAd(activity);
        }
    }

    /**
     * Takes the shown ad out of the dismissed dialog.
     */
    public void release() {
        View view = currentView;
        // A view without a ViewGroup parent is already detached, so nothing is removed.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
