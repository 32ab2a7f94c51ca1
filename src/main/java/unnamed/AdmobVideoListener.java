/*
 * Receives the load outcome for an AdmobVideo. On failure it logs the error code and message and
 * reports an AdError to the ad's listener. On success it stores the loaded request on the ad,
 * attaches the content callback, logs, notifies the listener and then installs a paid-event
 * listener. If the ad's listener is null, only the logging and storing happen.
 */
package unnamed;

import android.app.Activity;

public class AdmobVideoListener extends AdFailureListener {
    public final AdContentCallback listener;
    public final AdmobVideo ad;
    public final Activity activity;

    public AdmobVideoListener(AdmobVideo ad, AdContentCallback contentCallback, Activity activity) {
        this.activity = activity;
        this.ad = ad;
        this.listener = contentCallback;
    }

    @Override
    public void onAdFailedToLoad(AdErrorInfo adError) {
        super.onAdFailedToLoad(adError);
        AdEventLogger.getInstance().log(this.activity, "AdmobVideo:onAdFailedToLoad:" + adError.code + " -> " + adError.message);
        AdDisplayer.Listener listener = this.ad.listener;
        if (listener != null) {
            listener.onAdLoadFailed(this.activity, new AdError("AdmobVideo:onAdFailedToLoad errorCode:" + adError.code + " -> " + adError.message));
        }
    }

    @Override
    public void onAdLoaded(Object result) {
        AdRequestData ad = (AdRequestData) result;
        super.onAdLoaded(ad);
        this.ad.loadedAd = ad;
        ad.setContentCallback(this.listener);
        AdEventLogger.getInstance().log(this.activity, "AdmobVideo:onAdLoaded");
        AdDisplayer.Listener listener = this.ad.listener;
        if (listener != null) {
            listener.onAdLoaded(this.activity, null);
            AdRequestData loadedAd = this.ad.loadedAd;
            if (loadedAd != null) {
                // Paid-event tracking is attached only when a listener exists, and only after
                // onAdLoaded has been called on it.
                loadedAd.setPaidEventListener(new AdmobVideoPaidListener(this));
            }
        }
    }
}
