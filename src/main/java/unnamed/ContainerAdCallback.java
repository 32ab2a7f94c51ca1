package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a native ad into its screen's container once loaded, and hides the container when the ad
 * fails.
 */
public class ContainerAdCallback extends CachedAdLoader.AdCallback {
    public final Activity activity;
    public final CachedAdLoader loader;
    public final ViewGroup container;

    public ContainerAdCallback(Activity activity, CachedAdLoader loader, ViewGroup container) {
        this.activity = activity;
        this.loader = loader;
        this.container = container;
    }

    @Override
    public void onAdFailed() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        if (AdUtils.isActivityAlive(activity)) {
            loader.showAd(activity, container);
        }
    }
}
