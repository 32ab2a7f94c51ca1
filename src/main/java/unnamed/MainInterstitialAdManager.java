/*
 * Singleton interstitial manager. It is ready only when AdConfigs.canShowAds allows ads, and it
 * builds its request list from the remote interstitial JSON plus three fixed ad units.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * The main full-screen ad; the other interstitial managers share its waterfall. Ads load and count
 * as ready only for users who are not premium.
 */
public class MainInterstitialAdManager extends InterstitialAdManager {
    public static MainInterstitialAdManager instance;

    public MainInterstitialAdManager() {
    }

    /**
     * The argument is ignored; this builds the same empty manager as the no-argument constructor.
     */
    public MainInterstitialAdManager(Object marker) {
    }

    public static MainInterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new MainInterstitialAdManager();
        }
        return instance;
    }

    @Override
    public boolean isEnabled(Context context) {
        return AdConfigs.canShowAds(context);
    }

    @Override
    public boolean isReady(Context context) {
        // The ads check comes first, so the inherited readiness test runs only when ads may be
        // shown at all.
        return isEnabled(context) && super.isReady(context);
    }

    @Override
    public AdRequestList createRequest(Context context, AdRequestList base) {
        // A remote value of "[]" is passed on as an empty string, so it is handled the same as
        // having no JSON.
        String json = TextUtils.equals(AdConfigs.interstitialJson, "[]") ? "" : AdConfigs.interstitialJson;
        // The units are appended to the given list in the order AdMob, FAN, AdMob, and that same
        // list is returned.
        base.addAll(AdLogger.buildRequests(context, 0, 0, json, new AdTypeSource("I_Global"), -1.0F,
                new AdmobAdUnit(context, "ADMOB_INTERSTITIAL_ID_1"),
                new FanAdUnit(context, "FAN_INTERSTITIAL_ID"),
                new AdmobAdUnit(context, "ADMOB_INTERSTITIAL_ID_2")));
        return base;
    }
}
