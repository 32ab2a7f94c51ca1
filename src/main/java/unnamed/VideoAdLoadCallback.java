/*
 * Writes the result of a rewarded video request into a shared VideoAdCache and relays it to the
 * cache's listener. A load stores the request's ad and ends loading, while a failure clears the
 * request and the ad and ends loading. A close clears the request and the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Listener of the rewarded video request. With showOnLoad the video is shown as soon as it loads
 * while someone listens to the cache.
 */
public class VideoAdLoadCallback implements VideoAdListener {
    public final VideoAdCache cache;
    public final boolean showOnLoad;

    public VideoAdLoadCallback(VideoAdCache cache, boolean showOnLoad) {
        this.cache = cache;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void onAdLoaded(Context context) {
        cache.loading = false;
        // The request may already be null, for example after VideoAdCache.destroy, and in that
        // case the cache keeps no ad.
        cache.cachedAd = cache.request == null ? null : cache.request.currentAd;
        VideoAdCache.CacheListener listener = cache.listener;
        if (listener != null) {
            listener.onLoaded();
            if (showOnLoad && context instanceof Activity) {
                cache.showIfReady((Activity) context);
            }
        }
    }

    @Override
    public void onRewarded(Context context) {
        if (cache.listener != null) cache.listener.onRewarded();
    }

    @Override
    public void onAdFailed(Context context, AdError error) {
        cache.request = null;
        cache.cachedAd = null;
        cache.loading = false;
        if (cache.listener != null) cache.listener.onFailed();
    }

    @Override
    public void onAdClosed(Context context) {
        // A close leaves loading unchanged and does not notify the listener; emptying the request
        // and the ad lets VideoAdCache.load start a new request.
        cache.request = null;
        cache.cachedAd = null;
    }

    @Override
    public void onAdClicked(Context context) {
    }
}
