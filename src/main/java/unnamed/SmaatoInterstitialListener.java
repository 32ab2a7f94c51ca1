/*
 * Relays Smaato interstitial events to an AdDisplayer.Listener, logging each event through
 * AdLogger with the activity. A load success marks the wrapped ad as loaded before notifying;
 * clicks, dismissals and failures map to the matching callbacks, while shown is only logged. With
 * a null callback only the logging and, on load, the loaded flag remain.
 */
package unnamed;

import android.app.Activity;

import net.smaato.ad.api.listener.InterstitialAdListener;

public class SmaatoInterstitialListener implements InterstitialAdListener {
    public final SmaatoInterstitial ad;
    public final Activity activity;
    public final AdDisplayer.Listener callback;

    public SmaatoInterstitialListener(SmaatoInterstitial ad, Activity activity, AdDisplayer.Listener callback) {
        this.ad=ad;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onInterstitialClicked() {
        AdLogger.getInstance().log(activity, "SmaatoInterstitial:onInterstitialClicked");
        if (callback!=null)
            callback.onAdClicked(activity);
    }

    @Override
    public void onInterstitialDismissed() {
        AdLogger.getInstance().log(activity, "SmaatoInterstitial:onInterstitialDismissed");
        if (callback!=null)
            callback.onAdClosed(activity);
    }

    @Override
    public void onInterstitialFailed(String s) {
        AdLogger.getInstance().log(activity, "SmaatoInterstitial:onFailedToLoadAd:" + s);
        if (callback!=null)
            callback.onAdLoadFailed(activity, new AdError(TextUtil.concat("SmaatoInterstitial:onFailedToLoadAd:", s)));
    }

    @Override
    public void onInterstitialLoaded() {
        AdLogger.getInstance().log(activity, "SmaatoInterstitial:onInterstitialLoaded");
        // Set before the callback so a listener that checks the ad already sees it as loaded.
        ad.isLoaded=true;
        if (callback!=null)
            callback.onAdLoaded(activity, null);
    }

    @Override
    public void onInterstitialShown() {
        AdLogger.getInstance().log(activity, "SmaatoInterstitial:onInterstitialShown");
    }
}
