/*
 * Rewarded ad on the client side that creates its remote counterpart once, in the constructor, and
 * forwards response-info, paid-event and show requests to it. The remote object may be null; each
 * forwarding method checks for that and then skips the remote call. Any RemoteException from a
 * remote call is logged under code #007 and swallowed, so callers never see it. The full-screen
 * and reward callbacks are stored in one CallbackHolder, and that same holder object is handed to
 * the remote ad at show time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzbyo;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Rewarded ad backed by a remote ad object.
 */
@ParametersAreNonnullByDefault
public final class RewardedAdWrapper extends AdRequestData {

    /**
     * Application context, stored instead of the context passed in so the wrapper does not keep an
     * Activity.
     */
    public final Context appContext;

    /**
     * Remote ad that is used for showing the rewarded ad
     */
    public final zzbyo remoteRewardedAd;

    /**
     * Holds the callbacks handed to the remote ad.
     */
    public final CallbackHolder callbackHolder;

    /**
     * Optional OnPaidEventListener
     */
    public OnPaidEventListener paidEventListener;

    public RewardedAdWrapper(Context context, String adUnitId) {
        this.appContext = context.getApplicationContext();
        ClientApiBroker clientApiBroker = ClientApiRegistry.instance.clientApiBroker;
        AdapterCreator adapterCreator = new AdapterCreator();
        // The result of execute is cast to zzbyo. A null result makes every remote call below be
        // skipped.
        this.remoteRewardedAd =
                (zzbyo)
                        new RewardedAdCreator(clientApiBroker, context, adUnitId, adapterCreator).execute(context, false);
        this.callbackHolder = new CallbackHolder();
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        zzbdg remoteResponseInfo = null;
        try {
            zzbyo rewardedAd = this.remoteRewardedAd;
            if (rewardedAd != null) {
                remoteResponseInfo = rewardedAd.zzm();
            }
        } catch (RemoteException e) {
            AdLogger.logError("#007 Could not call remote method.", e);
        }
        // A ResponseInfo is returned even when the remote ad is missing or the call fails; in that
        // case it wraps null.
        return new ResponseInfo(remoteResponseInfo);
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        callbackHolder.fullScreenContentCallback = fullScreenContentCallback;
    }

    @Override
    public final void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        try {
            // The listener is stored before the null check, so it is kept even when there is no
            // remote ad to pass it to.
            this.paidEventListener = onPaidEventListener;
            zzbyo rewardedAd = this.remoteRewardedAd;
            if (rewardedAd == null) {
                return;
            }
            // The remote side receives a wrapper around the listener, not the listener itself.
            rewardedAd.zzn(new PaidEventListenerWrapper(onPaidEventListener));
        } catch (RemoteException e) {
            AdLogger.logError("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        CallbackHolder callbackHolder = this.callbackHolder;
        // The reward listener goes into the shared holder before any remote call, so the holder is
        // complete when it is handed over.
        callbackHolder.rewardListener = onUserEarnedRewardListener;
        // A null activity only logs a warning; show still goes ahead and hands the remote side a
        // wrapper around null.
        if (activity == null) {
            AdLogger.logWarning("The activity for show is null, will proceed with show using the context provided when loading the ad.");
        }
        try {
            zzbyo rewardedAd = this.remoteRewardedAd;
            if (rewardedAd != null) {
                // The holder is registered before the show call, so the remote ad already has the
                // callbacks when it is asked to show.
                rewardedAd.zze(callbackHolder);
                this.remoteRewardedAd.zzb(new RemoteObjectWrapper<>(activity));
            }
        } catch (RemoteException e) {
            AdLogger.logError("#007 Could not call remote method.", e);
        }
    }
}
