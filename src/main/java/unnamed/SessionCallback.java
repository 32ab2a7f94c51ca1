/*
 * Callback that swaps the ad held by a shared session holder under the holder's lock.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeft;

public final class SessionCallback implements zzeft {
    public final AdSessionHolder holder;

    public SessionCallback(AdSessionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void zzb(Object o) {
        // The result must be a LoadedAd, or this cast throws.
        LoadedAd loadedAd = (LoadedAd) o;
        // The previous ad is released, the new one stored and then activated, all under one lock,
        // so a concurrent clear cannot run between these steps.
        synchronized (holder) {
            AdInstance currentAd = holder.currentAd;
            if (currentAd != null) {
                currentAd.release();
            }
            holder.currentAd = loadedAd;
            loadedAd.activate();
        }
    }

    @Override
    public void zza() {
        synchronized (holder) {
            // Drops the current ad under the same lock.
            holder.currentAd = null;
        }
    }
}
