/*
 * Turns a mediation adapter's load outcome into calls on a zzbsz callback. A null ad is logged as
 * an adapter error, reported via zzf, and null is returned. A non-null ad is wrapped in
 * InterscrollerAdWrapper for zzh, and an InterscrollerResult around the adapter is returned. Each
 * RemoteException is logged and swallowed, so the return value does not depend on whether delivery
 * succeeded.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzbrk;
import com.google.android.gms.internal.ads.zzbsz;

public final class MediationLoadCallbackAdapter implements MediationAdLoadCallback {
    public final zzbsz callback;
    public final zzbrk adapter;

    public MediationLoadCallbackAdapter(zzbsz callback, zzbrk adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public final Object onSuccess(Object obj) {
        InterscrollerResult result = null;
        MediationInterscrollerAd ad = (MediationInterscrollerAd) obj;
        if (ad == null) {
            AdLogger.logWarning("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                callback.zzf("Adapter returned null.");
            } catch (RemoteException e) {
                AdLogger.logError("", e);
            }
        } else {
            try {
                callback.zzh(new InterscrollerAdWrapper(ad));
            } catch (RemoteException e) {
                AdLogger.logError("", e);
            }
            result = new InterscrollerResult(adapter);
        }
        return result;
    }

    @Override
    public final void onFailure(AdLoadResult result) {
        try {
            callback.zzg(result.getError());
        } catch (RemoteException e) {
            AdLogger.logError("", e);
        }
    }

    @Override
    public final void onFailure(String message) {
        try {
            // A plain message is wrapped with code 0 and the fixed string "undefined" before
            // reaching zzg.
            callback.zzg(new zzazm(0, message, "undefined", null, null));
        } catch (RemoteException e) {
            AdLogger.logError("", e);
        }
    }
}
