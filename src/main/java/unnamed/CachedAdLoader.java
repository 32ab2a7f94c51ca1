/*
 * Loads and shows a cached ad view only on screens wider than 480 pixels. loadAd throttles
 * requests, registers for premium-state events and starts an AdLoader whose callback stores the
 * loaded view in pendingView. showAd later moves pendingView to currentView and puts it into the
 * given layout. Once the load or render time is older than expiryMillis, the pending loader also
 * replaces the current one. clearAds destroys both loaders, drops both views and unregisters from
 * EventBus. Subclasses supply the request contents through buildRequest, and getInstance hands out
 * one shared AdHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import strong.vibrator.massage.vibration.forwomen.common.iap.EventPremiumStateChanged;

/**
 * 处理逻辑，负责平板广告加载、展示；
 */
public abstract class CachedAdLoader {

    /**
     * Thirty seconds. This window throttles loadAd and also decides in showAd when the pending
     * loader replaces the current one.
     */
    public long expiryMillis = 30 * 1000L;
    /**
     * 当前 广告
     */
    public AdLoader currentAd;
    /**
     * 下一个 广告
     */
    public AdLoader pendingAd;

    /**
     * 加载完成的View
     */
    public View pendingView;
    /**
     * 展示完成的View
     */
    public View currentView;
    /**
     * The three timestamps are System.currentTimeMillis values; 0 means never. lastShownTime is
     * stamped when a load succeeds, not when an ad is shown.
     */
    public long lastLoadTime;
    public long lastRenderTime;
    public long lastShownTime;

    /**
     * Once true, showing the same current view again no longer resets lastRenderTime.
     */
    public boolean hasShown;
    public AdCallback listener;
    /**
     * The pattern page's loader.
     */
    public static CachedAdLoader pageLoader;

    /**
     * Lazily creates an AdHolder on the first call and returns that same instance on every later
     * call.
     */
    public static CachedAdLoader getInstance() {
        if (pageLoader == null) {
            pageLoader = new AdHolder();
        }
        return pageLoader;
    }

    public boolean isTablet(Context context) {
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // This compares raw pixels, not dp, so a screen 1080 pixels wide passes and one 480 pixels
        // wide does not.
        return resources.getDisplayMetrics().widthPixels > 480;
    }

    /**
     * 重置广告资源
     */
    public void clearAds(Activity activity) {

        // Each loader is destroyed with the given activity before its field is cleared, so a
        // destroyed loader is never kept.
        if (this.currentAd != null) {
            AdLoader adLoader = this.currentAd;
            if (adLoader != null) {
                adLoader.destroy(activity);
                this.currentAd = null;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        if (this.pendingAd != null) {
            AdLoader adLoader = this.pendingAd;
            if (adLoader != null) {
                adLoader.destroy(activity);
                this.pendingAd = null;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // With both views gone, showAd returns false until a later load delivers a new view.
        this.currentView = null;
        this.pendingView = null;
        // This pairs with the registration in loadAd, so premium events stop arriving until the
        // next load.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A user who turns premium no longer sees the shown ad: its container is hidden and the ads
     * are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventPremiumStateChanged event) {
        View view = currentView;
        // Work continues only when a view has been shown and ads are no longer allowed for its
        // context.
        if (view == null || AdConfigs.canShowAds(view.getContext())) return;
        // The parent is the layout that showAd filled, so the whole ad slot is hidden.
        if (view.getParent() instanceof View) ((View) view.getParent()).setVisibility(View.GONE);
        // If the view's context is not an Activity, the container is hidden but both loaders are
        // kept.
        if (view.getContext() instanceof Activity) clearAds((Activity) view.getContext());
    }

    /**
     * 加载广告
     */
    public synchronized void loadAd(Activity activity) {
        // 平板
        if ((activity != null) && isTablet(activity)) {

            // A loaded but unshown view blocks reloading until the show interval has passed since
            // the last successful load.
            if ((this.pendingView != null)
                    && (lastShownTime > 0L)
                    && (System.currentTimeMillis() - lastShownTime < AdTimeConfig.getShowInterval(activity))) {
                return;
            }

            // At most one load starts per expiryMillis window. A call 10 s after the last load
            // returns here, while one at 31 s proceeds. The first call passes because lastLoadTime
            // starts at 0.
            if (System.currentTimeMillis() - this.lastLoadTime < this.expiryMillis) {
                return;
            }
            // The isRegistered check prevents a second register call, which EventBus rejects with
            // an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            AdLoadCallback adLoadCallback = new AdLoadCallback() {
                @Override
                public void onAdClosed(Context context) {
                    if (listener != null) {
                        AdCallback adCallback = listener;
                        if (adCallback != null) {
                            adCallback.onAdClosed();
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }

                    // Closing the ad drops both loaders and views and unregisters this object, so
                    // the next show needs a fresh load.
                    if (context instanceof Activity) {
                        clearAds((Activity) context);
                    }
                }

                @Override
                public void onAdFailed(Context context, AdError loadAdError) {
                }

                @Override
                public void onAdLoaded(Context context, View view) {
                    // The load time is recorded even when the view is null, which still throttles
                    // the next load through the show interval.
                    CachedAdLoader.this.lastShownTime = System.currentTimeMillis();
                    if (view != null) {
                        CachedAdLoader.this.pendingView = view;
                        AdCallback adCallback = CachedAdLoader.this.listener;
                        if (adCallback != null) {
                            adCallback.onAdLoaded();
                        }
                    }
                }
            };

            AdRequestList adRequestList = new AdRequestList(adLoadCallback);

            AdLoader loader = new AdLoader();
            // An earlier pending loader whose view still waits unshown is destroyed with that view
            // before it is replaced. lastLoadTime is stamped only after load() returns.
            if (this.pendingAd != null && this.pendingView != null) {
                this.pendingAd.destroy(activity);
                this.pendingView = null;
            }
            this.pendingAd = loader;
            // The loader is stored as pendingAd before load runs, so callbacks from this load find
            // it in place.
            loader.load(activity, buildRequest(activity, adRequestList), AdPlatformHelper.getConfig(activity));
            this.lastLoadTime = System.currentTimeMillis();
        }
    }

    /**
     * Subclasses fill in the request list, which arrives already bound to this loader's callback.
     */
    public abstract AdRequestList buildRequest(Context context, AdRequestList adRequestList);


    /**
     * 显示广告
     *
     * @return 是否显示成功
     */
    public boolean showAd(Activity activity, ViewGroup layout) {
        // A null layout throws a NullPointerException naming native_ad_layout before any state
        // changes.
        if (layout == null) {
            Intrinsics.throwJavaNpe("native_ad_layout");
            throw null;
        }
        // 是否为pad
        if ((activity != null) && this.isTablet(activity)) {
            try {
                if (this.pendingView != null) {
                    // is View(Ad) expired?
                    if (System.currentTimeMillis() - this.lastRenderTime > this.expiryMillis && this.pendingAd != null) {
                        // 清除掉currentAd
                        AdLoader previousAd = this.currentAd;
                        if (previousAd != null) {
                            previousAd.destroy(activity);
                            this.currentAd = null;
                        }
                        this.currentAd = this.pendingAd;
                        this.pendingAd = null;
                    }

                    // The waiting view is promoted whether or not the loaders swapped, and
                    // pendingView is cleared so it is shown only once from here.
                    this.currentView = this.pendingView;
                    this.pendingView = null;

                    this.lastRenderTime = System.currentTimeMillis();
                }

                if (this.currentView == null) {
                    return false;
                }
                // The first successful show restarts the render clock, even when an older
                // currentView is reused.
                if (!this.hasShown) {
                    this.lastRenderTime = System.currentTimeMillis();
                }

                this.hasShown = true;
                layout.removeAllViews();
                View adRoot = this.currentView;

                if (adRoot != null) {
                    // 插入view;
                    ViewParent parent = adRoot.getParent();
                    // A View can have only one parent, and addView would throw if the old one were
                    // kept. Note that removeAllViews empties the old parent entirely, not just
                    // this view.
                    if (parent != null) {
                        ViewGroup viewGroup = (ViewGroup) parent;
                        viewGroup.removeAllViews();
                    }

                    layout.addView(this.currentView);
                    layout.setVisibility(View.VISIBLE);
                    AdCallback cb = this.listener;
                    if (cb != null) {
                        cb.onAdShown();
                    }

                    return true;
                }
                Intrinsics.throwNpe();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            throw null;
        } else {
            return false;
        }
    }

    /**
     * onAdLoaded is called from the load callback, and onAdShown from a successful showAd.
     * onAdShown and onAdClosed default to doing nothing.
     */
    public abstract static class AdCallback {

        public abstract void onAdFailed();

        public abstract void onAdLoaded();

        public void onAdShown() {
        }

        public void onAdClosed() {
        }
    }
}
