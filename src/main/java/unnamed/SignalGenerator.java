/*
 * Produces ad signals for a context and request, either through a remotely created signal
 * generator or through a given service. Both paths pass the same fixed version number.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbce;
import com.google.android.gms.internal.ads.zzbre;
import com.google.android.gms.internal.ads.zzcbj;
import com.google.android.gms.internal.ads.zzcbm;

public final class SignalGenerator extends BaseAdLoader {
    public final Context context;
    public final zzbre request;

    public SignalGenerator(Context context, zzbre request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public final Object generateSignals() {
        DynamicObjectWrapper wrapper = new DynamicObjectWrapper(this.context);
        zzcbj signals = null;
        try {
            // A RemoteCreatorException, RemoteException or NullPointerException raised while
            // creating the generator or calling zze is swallowed, and the method returns null
            // instead of throwing.
            signals = ((zzcbm) AdLogger.loadRemoteCreator(this.context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl", SignalGeneratorCreatorBinder.INSTANCE)).zze(wrapper, this.request, 211512000);
        } catch (RemoteCreatorException | RemoteException | NullPointerException unused) {
        }
        return signals;
    }

    @Override
    public final Object generateSignalsFromRequest(zzbce service) throws RemoteException {
        // Unlike generateSignals, this method lets a RemoteException propagate to the caller.
        return service.zzm(new DynamicObjectWrapper(this.context), this.request, 211512000);
    }

    @Override
    public final Object getNullSignals() {
        return null;
    }
}
