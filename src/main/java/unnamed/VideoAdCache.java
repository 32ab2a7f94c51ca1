package unnamed;

import android.app.Activity;

/**
 * Holds the rewarded video request and its loaded ad. The listener hears the load, the reward and
 * a failure.
 */
public class VideoAdCache {
    public static VideoAdCache instance;
    public CacheListener listener;
    public AdController cachedAd;
    public boolean loading;
    public long lastRequestTime;
    public SequentialAdLoader request;

    public static VideoAdCache getInstance() {
        if (instance == null) {
            instance = new VideoAdCache();
        }
        return instance;
    }

    public boolean showIfReady(Activity activity) {
        if (cachedAd == null || !cachedAd.isLoaded() || !AdUtils.isActivityAlive(activity)) {
            return false;
        }
        cachedAd.show(activity, null);
        return true;
    }

    public boolean showIfReadyForced(Activity activity) {
        if (cachedAd != null) {
            cachedAd.forceShow = true;
        }
        return showIfReady(activity);
    }

    public void destroy(Activity activity) {
        if (request != null && request.currentAd != null) {
            request.currentAd.destroy(activity);
        }
        request = null;
        cachedAd = null;
        loading = false;
    }

    /**
     * Preloads a video for a later unlock: no dialog and no show when it arrives.
     */
    public void load(Activity activity) {
        if (request == null && cachedAd == null) {
            RewardVideoManager manager = new RewardVideoManager(activity);
            manager.loadAd(false, false);
            manager.release();
        }
    }

    public interface CacheListener {
        void onLoaded();

        void onRewarded();

        void onFailed();
    }
}
