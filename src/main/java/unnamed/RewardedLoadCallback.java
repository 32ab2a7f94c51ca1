/*
 * Receives the outcome of a rewarded ad load for its owning RewardedAdLoader. Both paths lock on
 * the owner. zza turns the failure into a zzazm error, notifies through the session or directly,
 * reports it and then calls failureHandler.zza. zzb attaches the owner's listener to the loaded
 * ad, hands the ad to failureHandler.zzb, schedules zzbN on the callback executor and calls
 * onLoadFinished.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzdbb;
import com.google.android.gms.internal.ads.zzeft;
import com.google.android.gms.internal.ads.zzfko;

public final class RewardedLoadCallback implements zzfko {

    public final RewardedAdLoader owner;

    public final zzeft failureHandler;

    public final AdLoadingCallback executor;

    public RewardedLoadCallback(RewardedAdLoader owner, zzeft failureHandler, AdLoadingCallback executor)
    {
        this.owner = owner;
        this.failureHandler = failureHandler;
        this.executor = executor;
    }

    @Override
    public final void zza(Throwable throwable) {
        // The session is read once, before locking, and the same value decides both the error
        // conversion and the branch inside the lock.
        AdSession session = owner.sessionProvider.zzc();
        zzazm adapterError;
        if (session == null) {
            adapterError = DensityUtils.toAdError(throwable, null);
        } else {
            adapterError = DensityUtils.toAdError(throwable, session.zzc().l);
        }
        // Locking on the owner keeps this failure handling from interleaving with the success
        // path, which takes the same lock.
        synchronized (owner) {
            if (session != null) {
                // With a session, the failure event is posted to the session, and the listener is
                // notified later through RewardedFailureTask on the callback executor.
                session.zzb().b(new AdFailureEvent(adapterError));
                RewardedFailureTask failureTask = new RewardedFailureTask(this, adapterError);
                owner.callbackExecutor.execute(failureTask);
            } else {
                // Without a session, the listener is told on this thread, and zzp is dispatched
                // through a newly created component.
                owner.listener.zzbM(adapterError);
                owner.createComponent(executor).zzf().zzc().f.b(zzdbb::zzp);
            }
            // Reporting happens on both branches, before failureHandler.zza runs.
            FutureUtils.reportFailure(adapterError.e, throwable, "RewardedAdLoader.onFailure");
            failureHandler.zza();
        }
    }

    @Override
    public final void zzb(Object result) {
        // The result must be a RewardedLoadedAd; any other type throws a ClassCastException before
        // the lock is taken.
        LoadedAd loadedAd = (RewardedLoadedAd) result;
        synchronized (owner) {
            AdEventDispatcher dispatcher = loadedAd.adState.eventDispatcher;
            RewardedAdListener callback = owner.listener;
            // The listener is set on the ad's event target before the ad is passed to
            // failureHandler.zzb.
            dispatcher.eventTarget.rewardedListener = callback;
            failureHandler.zzb(loadedAd);
            RewardedAdLoader loader = owner;
            // zzbN runs on the executor, possibly later, while onLoadFinished runs immediately on
            // this thread, so onLoadFinished can come first.
            loader.callbackExecutor.execute(loader.listener::zzbN);
            owner.listener.onLoadFinished();
        }
    }
}
