/*
 * Keeps one interstitial ad per manager through a SequentialAdLoader. load validates the
 * subclass's request list, starts the first request and stamps loadTime. The inner listener stamps
 * loadedTime on success and forwards results to the AdCallback. isReady drops an ad held past the
 * cache timeout. The show methods set showing, so the next load destroys the shown ad first.
 * Subclasses decide through isEnabled and createRequest whether and what to load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public abstract class InterstitialAdManager {
    /**
     * Non-null while a request is pending or an ad is held. Only load sets it, and only destroy
     * clears it.
     */
    public SequentialAdLoader adLoader;
    /**
     * Set by either show method and cleared by the next load after it destroys the shown ad.
     */
    public boolean showing;
    public AdCallback listener;
    /**
     * Zero means no loaded ad. onAdLoaded stamps it and destroy resets it, which also disables the
     * cache-timeout check.
     */
    public long loadedTime;
    /**
     * Stamped each time load reaches its end. destroy does not reset it.
     */
    public long loadTime;

    public void onPrepare() {
    }

    public abstract boolean isEnabled(Context context);

    public abstract AdRequestList createRequest(Context context, AdRequestList base);

    /**
     * Only an Activity context tears anything down; any other context leaves the loader and its ad
     * in place. Exceptions are printed and swallowed, so callers never see a failed destroy.
     */
    public final void destroy(Context context) {
        if (context instanceof Activity)
            try {
                SequentialAdLoader loader = adLoader;
                if (loader != null) {
                    AdController controller = loader.currentAd;
                    if (controller != null)
                        controller.destroy((Activity) context);
                    loader.adListener = null;
                    adLoader = null;
                    loadedTime = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public boolean isReady(Context context) {
        if (adLoader == null) return false;
        // loadedTime is stamped in onAdLoaded, so an ad held longer than the cache timeout is
        // discarded instead of reported ready.
        if (loadedTime > 0 && System.currentTimeMillis() - loadedTime > AdTimeConfig.getCacheTimeout(context)) {
            // With loadedTime 10000, current time 40000 and a cache timeout of 20000, the
            // difference 30000 exceeds the timeout, so the ad is destroyed and false is returned.
            destroy(context);
            return false;
        }
        SequentialAdLoader loader = adLoader;
        if (loader == null) return false;
        AdController controller = loader.currentAd;
        return controller != null ? controller.isLoaded() : false;
    }

    public final void load(Activity activity) {
        if (!AdUtils.isActivityAlive(activity)) return;
        if (!isEnabled(activity)) return;
        if (showing) {
            destroy(activity);
            showing = false;
        }
        // A loaded ad still within its cache timeout makes load do nothing.
        if (isReady(activity)) return;
        // A request started longer ago than the load timeout is abandoned so a new one can begin.
        // A loadTime of 0 skips the check.
        if (loadTime != 0 && System.currentTimeMillis() - loadTime > AdTimeConfig.getLoadTimeout(activity)) {
            destroy(activity);
        }
        // A loader that survives the checks above is a request still within its load timeout, so
        // no second request is started.
        if (adLoader != null) return;
        onPrepare();
        // Null context or message arguments throw through Intrinsics. On failure the AdCallback is
        // told first and the ad is destroyed afterwards.
        AdRequestList base = new AdRequestList(new AdListenerBase() {
            @Override
            public void onAdFailed(Context context, AdError message) {
                if (context == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                } else if (message == null) {
                    Intrinsics.throwJavaNpe("message");
                    throw null;
                } else {
                    AdCallback callback = listener;
                    if (callback != null)
                        callback.onAdFailed();
                    try {
                        destroy(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAdClicked(Context context) {
                if (context == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                }
            }

            @Override
            public void onAdLoaded(Context context) {
                if (context == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                } else {
                    // This stamp is what isReady measures the cache timeout from.
                    loadedTime = System.currentTimeMillis();
                    AdCallback callback = listener;
                    if (callback != null) {
                        AdController controller = adLoader.currentAd;
                        callback.onAdLoaded(controller != null ? controller.isLoaded() : false);
                    }
                }
            }

            @Override
            public void onAdClosed(Context context) {
                if (context == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                } else {
                    // Destroying before notifying means a listener that reloads from onAdClosed
                    // finds adLoader null and starts a fresh request.
                    try {
                        destroy(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AdCallback callback = listener;
                    if (callback != null)
                        callback.onAdClosed();
                }
            }
        });
        SequentialAdLoader loader = new SequentialAdLoader();
        // Assigned before the request list is validated below.
        adLoader = loader;
        AdRequestList list = createRequest(activity, base);
        loader.settings = AdSettings.from(activity);
        loader.tag = "";
        // A null list, a missing listener or one that is not an AdListenerBase throws
        // IllegalArgumentException.
        if (list == null) {
            throw new IllegalArgumentException("InterstitialAD:ADRequestList == null, please check.");
        }
        AdListener requestListener = list.adListener;
        if (requestListener == null) {
            throw new IllegalArgumentException("InterstitialAD:requestList.getADListener() == null, please check.");
        }
        if (!(requestListener instanceof AdListenerBase)) {
            throw new IllegalArgumentException("InterstitialAD:requestList.getADListener() type error, please check.");
        }
        loader.requestIndex = 0;
        loader.adListener = (AdListenerBase) requestListener;
        loader.requestList = list;
        // On low memory the request list's listener gets an immediate failure instead of a load
        // attempt, and loadTime is still stamped.
        if (MemoryChecker.getInstance().isLowMemory(activity)) {
            AdError error = new AdError("Free RAM Low, can't load ads.");
            AdListener loaderListener = loader.adListener;
            if (loaderListener != null)
                loaderListener.onAdFailed(activity, error);
        } else {
            loader.loadAd(activity, loader.nextRequest());
        }
        loadTime = System.currentTimeMillis();
    }

    public final void show(Activity activity, final AdController.ShowCallback callback) {
        // A null activity returns before showing is set. With no loader, the callback is never
        // invoked.
        if (activity == null) return;
        showing = true;
        if (adLoader != null) {
            final SequentialAdLoader loader = adLoader;
            AdController controller = loader.currentAd;
            if (controller != null && controller.isLoaded()) {
                Objects.requireNonNull(loader.currentAd);
                loader.currentAd.show(activity, callback);
            } else
                callback.onResult(false);
        }
    }

    /**
     * Unlike show, activity is not checked and a null callback is tolerated on the failure path.
     * forceShow and showLevel are set on the controller before it shows.
     */
    public final void showWithLevel(Activity activity, final AdController.ShowCallback callback, int level) {
        showing = true;
        if (adLoader != null) {
            final SequentialAdLoader loader = adLoader;
            AdController current = loader.currentAd;
            if (current != null && current.isLoaded()) {
                AdController controller = loader.currentAd;
                controller.forceShow = true;
                controller.showLevel = level;
                controller.show(activity, callback);
            } else if (callback != null)
                callback.onResult(false);
        }
    }


    /**
     * Receives load, failure and close events from the listener that load builds.
     */
    public interface AdCallback {
        void onAdFailed();
        void onAdClosed();
        /**
         * loaded receives the controller's isLoaded value at load time.
         */
        void onAdLoaded(boolean loaded);
    }
}
