/*
 * Holds process-wide ad settings as mutable static fields, and offers helpers that build banner ad
 * requests, answer feature and ad-permission checks, and tear down per-Activity ad caches. The
 * per-format arrays run in parallel: index 0 is the Admob entry and index 1 the Fan entry, across
 * the name, placement list and on/off switch arrays. buildAdNetworks appends one batch of requests
 * to the caller's list, with the batch picked by country. The two clear methods reset overlapping
 * sets of singletons. The full variant also tears down both interstitial managers and the pattern
 * page's loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 *广告配置
 */
public class AdConfigs {
    
    //原生广告JSON配置
    public static String nativeJson = "[]";
    //原生广告名称
    public static final String[] nativeAdapterNames = { "Admob Advance", "Fan" };
    //原生广告位置
    public static final String[] nativePlacements = {
            "\"a-n-h\",\"a-n-r\"", "\"f-n-h\"", };
    //原生广告开关
    public static boolean[] nativeEnabled = { false, false };

    //横幅广告JSON配置
    public static String bannerJson = "[]";
    //横幅广告名称
    public static final String[] bannerAdapterNames = { "Admob Advance", "Fan" };
    //横幅广告位置
    public static final String[] bannerPlacements = {
            "\"a-b-r\",\"a-b-h\",\"a-b-m\"", "\"f-b-h\",\"f-b-r\",\"f-n-h\"" };
    //横幅广告开关
    public static boolean[] bannerEnabled = {false, false };

    //插页广告JSON配置
    public static String interstitialJson = "[]";
    //插页广告名称
    public static final String[] interstitialAdapterNames = { "Admob", "Fan" };
    //插页广告位置
    public static final String[] interstitialPlacements = {
            "\"a-i-h\", \"a-i-r\"", "\"f-i-h\",\"f-i-r\"" };
    //插页广告开关
    public static boolean[] interstitialEnabled =  {false, false };

    //激励广告JSON配置
    public static String rewardedJson = "[]";
    //激励广告名称
    public static final String[] rewardedAdapterNames = {"Admob", "Fan"};
    //激励广告位置
    public static final String[] rewardedPlacements = {
            "\"a-v-h\", \"a-v-r\"", "\"f-v-h\",\"f-v-r\"" };
    //激励广告开关
    public static boolean[] rewardedEnabled = { false, false };

    //购买状态标签
    public static String[] purchaseLabels = { "Normal", "已购买" };
    //购买状态索引
    public static int purchaseIndex = 0;

    //模式标签
    public static String[] modeLabels = { "Normal", "Debug" };
    //模式索引
    public static int modeIndex = 0;

    //视频广告JSON配置
    public static String videoJson = "[]";
    //视频广告名称
    public static final String[] videoAdapterNames = { "Admob", "Fan" };
    //视频广告位置
    public static final String[] videoPlacements = {
            "\"a-v-h\", \"a-v-r\"", "\"f-v-h\",\"f-v-r\"" };
    //视频广告开关
    public static boolean[] videoEnabled =  {false, false };

    /**
     * 构建广告网络
     */
    public static AdRequestList buildAdNetworks(Context context, int layoutId, AdRequestList requestList){
        // An unconfigured banner list ("[]", the default) is passed on as an empty string. Any
        // other value, even one that differs only in spacing such as "[ ]", is passed through
        // unchanged.
        String json;
        if(TextUtils.equals(bannerJson, "[]")){
            json = "";
        }else{
            json = bannerJson;
        }
        
        // Only the exact string "JP" selects the JP unit list, so "jp" or any other code falls to
        // the default branch. A null code would make the String switch throw NullPointerException.
        String countryCode = AdUtils.getCountryCode(context);
        switch (countryCode) {
            case "JP":
                // The JP and global unit lists match each other type for type and position for
                // position, so keep them aligned when editing either. layoutId is passed for both leading
                // arguments.
                requestList.addAll(AdLogger.buildRequests(context, layoutId,
                        layoutId, json, new AdTypeSource("B_Global_JP"),
                        -1.0F, 
                        new AdmobAdUnit(context, "ADMOB_AD_UNIT_ID_JP_1"),
                        new FanAdUnit(context, "FAN_PLACEMENT_ID_JP_1"),
                        new FanNativeAdUnit(context, "FAN_PLACEMENT_ID_JP_2"),
                        new AdmobAdUnit(context, "ADMOB_AD_UNIT_ID_JP_2"),
                        new AppPlacementAdUnit(context, "PLACEMENT_ID_JP", "APP_ID"),
                        new AdmobTieredAdUnit(context, "ADMOB_AD_UNIT_ID_JP_3"),
                        new AdmobTieredAdUnit(context, "ADMOB_AD_UNIT_ID_JP_4"),
                        new AdmobTieredAdUnit(context, "ADMOB_AD_UNIT_ID_JP_5"),
                        new AdmobAdUnit(context, "ADMOB_AD_UNIT_ID_JP_6")));
                break;
            default:
                // This branch has the same argument shape as the JP branch. Only the source label
                // and the unit ids differ.
                requestList.addAll(AdLogger.buildRequests(context, layoutId,
                        layoutId, json, new AdTypeSource("B_Global"),
                        -1.0F, 
                        new AdmobAdUnit(context, "ADMOB_AD_UNIT_ID_GLOBAL_1"),
                        new FanAdUnit(context, "FAN_PLACEMENT_ID_GLOBAL_1"),
                        new FanNativeAdUnit(context, "FAN_PLACEMENT_ID_GLOBAL_2"),
                        new AdmobAdUnit(context, "ADMOB_AD_UNIT_ID_GLOBAL_2"),
                        new AppPlacementAdUnit(context, "PLACEMENT_ID_GLOBAL", "APP_ID"),
                        new AdmobTieredAdUnit(context, "ADMOB_AD_UNIT_ID_GLOBAL_3"),
                        new AdmobTieredAdUnit(context, "ADMOB_AD_UNIT_ID_GLOBAL_4"),
                        new AdmobTieredAdUnit(context, "ADMOB_AD_UNIT_ID_GLOBAL_5"),
                        new AdmobAdUnit(context, "ADMOB_AD_UNIT_ID_GLOBAL_6")));
                break;
        }

        // The list passed in is returned after the additions, so callers may chain the call or
        // ignore the return value.
        return requestList;
    }

    public static boolean isFeatureEnabled(String feature) {
        try {
            // The flag is looked up in the store reached through IapStatus.Holder. Any exception
            // on the way is printed and reported as false, so callers cannot tell a flag that is
            // off from a lookup that failed.
            return ((IapStatus.Holder) null).store.getBoolean(feature);
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * 控制自适应是否启用
     */
    public static boolean isControlAdaptiveEnabled(Context context) {
        // This is true only when the control_adaptive flag reads true and
        // AdUtils.isAdAllowedSafely returns false. A flag that fails to load counts as off.
        return isFeatureEnabled("control_adaptive") && !AdUtils.isAdAllowedSafely(context);
    }

    /**
     * 模式自适应是否启用
     */
    public static boolean isPatternAdaptiveEnabled(Context context) {
        // This follows the same rule as isControlAdaptiveEnabled, but reads the pattern_adaptive
        // flag.
        return isFeatureEnabled("pattern_adaptive") && !AdUtils.isAdAllowedSafely(context);
    }

    /**
     *是否显示广告
     */
    public static boolean canShowAds(Context context) {
        // Returns the negation of AdUtils.isAdAllowedSafely, so this is true exactly when that
        // check returns false.
        return !AdUtils.isAdAllowedSafely(context);
    }

    /**
     *是否显示横幅广告
     */
    public static boolean canShowBanner(Context context) {
        // Uses the same test as canShowAds, so banners get no separate condition here.
        return !AdUtils.isAdAllowedSafely(context);
    }

    /**
     * 清除Activity的所有缓存
     */
    public static void clearActivityCachesFull(Activity activity) {
        // A null activity is ignored, and nothing is cleared.
        if (activity == null) return;

        // The order is: both interstitial managers, the video cache, the card loader, AdManager,
        // then NativeCardAdLoader, AdHolder and the pattern page's loader. Missing singletons are
        // created first so that their clean-up still runs.
        try {
            // A missing manager is created with a null argument so that destroy can run anyway.
            // Unlike the loaders below, this new instance stays in the static field afterwards.
            if (MainInterstitialAdManager.instance == null) {
                MainInterstitialAdManager.instance = new MainInterstitialAdManager(null);
            }
            InterstitialAdManager interstitialAdManager = MainInterstitialAdManager.instance;
            if (interstitialAdManager != null) {
                interstitialAdManager.destroy(activity);

                if (AdManagerSecondary.instance == null) {
                    // The secondary manager follows the same create-then-destroy rule and is
                    // likewise left in its static field.
                    AdManagerSecondary.instance = new AdManagerSecondary(null);
                }
                InterstitialAdManager secondaryAdManager = AdManagerSecondary.instance;
                if (secondaryAdManager != null) {
                    secondaryAdManager.destroy(activity);

                    // The video cache is destroyed, its held ad is dropped and its static instance
                    // is cleared, so the static field no longer points at this cache after the
                    // call.
                    VideoAdCache videoAdCache = VideoAdCache.getInstance();
                    videoAdCache.destroy(activity);
                    videoAdCache.cachedAd = null;
                    VideoAdCache.instance = null;

                    CardAdLoader.getInstance().clearAds(activity);

                    AdManager.getInstance().clearAds(activity);

                    if (NativeCardAdLoader.instance == null) {
                        NativeCardAdLoader.instance = new NativeCardAdLoader(null);
                    }
                    CachedAdLoader cachedAdLoader = NativeCardAdLoader.instance;
                    if (cachedAdLoader != null) {
                        // After clearing, the loader's listener, if one is set, receives
                        // onAdClosed.
                        cachedAdLoader.clearAds(activity);
                        CachedAdLoader.AdCallback adCallback = cachedAdLoader.listener;
                        if (adCallback != null) {
                            adCallback.onAdClosed();
                        }
                        // Cleared so that a later call builds a fresh NativeCardAdLoader.
                        NativeCardAdLoader.instance = null;

                        // AdHolder goes through the same steps as NativeCardAdLoader: it is
                        // created if missing, cleared, its listener is notified, and its static
                        // field is reset.
                        if (AdHolder.instance == null) {
                            AdHolder.instance = new AdHolder(null);
                        }
                        CachedAdLoader adHolderCachedAdLoader = AdHolder.instance;
                        if (adHolderCachedAdLoader != null) {
                            adHolderCachedAdLoader.clearAds(activity);
                            CachedAdLoader.AdCallback adCallback2 = adHolderCachedAdLoader.listener;
                            if (adCallback2 != null) {
                                adCallback2.onAdClosed();
                            }
                            AdHolder.instance = null;
                            // The pattern page's loader goes with them.
                            if (CachedAdLoader.pageLoader != null) {
                                CachedAdLoader.pageLoader.clearAds(activity);
                                CachedAdLoader.pageLoader = null;
                            }
                            // Normal exit, reached once every step has run.
                            return;
                        } else {
                            Intrinsics.throwNpe();
                        }
                    } else {
                        Intrinsics.throwNpe();
                    }
                } else {
                    Intrinsics.throwNpe();
                }
            } else {
                Intrinsics.throwNpe();
            }
        } catch (Exception e) {
            // Any exception from a clear-up step is printed and skips the remaining steps, so
            // singletons later in the order keep their state.
            e.printStackTrace();
            return;
        }
        // 仅在缺少实例时到达，此处抛出不被上面的catch捕获
        throw null;
    }

    /**
     * 清除Activity的缓存
     */
    public static void clearActivityCaches(Activity activity) {
        // Unlike clearActivityCachesFull, this has no null check on activity, and it leaves both
        // interstitial managers and the pattern page's loader untouched. It starts from
        // NativeCardAdLoader and AdHolder, then clears the video cache, AdManager and
        // CardAdLoader.
        try {
            // A missing NativeCardAdLoader is created only so that it can be cleared, and it is
            // set back to null a few steps later.
            if (NativeCardAdLoader.instance == null) {
                NativeCardAdLoader.instance = new NativeCardAdLoader(null);
            }
            CachedAdLoader cachedAdLoader = NativeCardAdLoader.instance;
            if (cachedAdLoader != null) {
                cachedAdLoader.clearAds(activity);
                CachedAdLoader.AdCallback adCallback = cachedAdLoader.listener;
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                NativeCardAdLoader.instance = null;

                if (AdHolder.instance == null) {
                    AdHolder.instance = new AdHolder(null);
                }
                CachedAdLoader adHolderCachedAdLoader = AdHolder.instance;
                if (adHolderCachedAdLoader != null) {
                    adHolderCachedAdLoader.clearAds(activity);
                    CachedAdLoader.AdCallback adCallback2 = adHolderCachedAdLoader.listener;
                    if (adCallback2 != null) {
                        adCallback2.onAdClosed();
                    }
                    AdHolder.instance = null;

                    // The video cache loses its ad and its static instance here as well, not just
                    // its activity-bound state.
                    VideoAdCache videoAdCache = VideoAdCache.getInstance();
                    videoAdCache.destroy(activity);
                    videoAdCache.cachedAd = null;
                    VideoAdCache.instance = null;

                    AdManager.getInstance().clearAds(activity);

                    CardAdLoader.getInstance().clearAds(activity);
                    return;
                } else {
                    Intrinsics.throwNpe();
                }
            } else {
                Intrinsics.throwNpe();
            }
        } catch (Exception e) {
            // As in the full variant, the first failing step is printed and the steps after it are
            // skipped.
            e.printStackTrace();
            return;
        }
        // 仅在缺少实例时到达，此处抛出不被上面的catch捕获
        throw null;
    }
}
