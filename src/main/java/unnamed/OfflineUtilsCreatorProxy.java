/*
 * Client-side Binder proxy for a remote offline-utils creator. zze writes two interface arguments
 * and an int into a parcel from the base class, then runs transaction 1 through the base class. It
 * turns the binder in the reply into an offline-utils handle. Reading the reply and recycling it
 * both happen inside zze.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbre;
import com.google.android.gms.internal.ads.zzbvc;
import com.google.android.gms.internal.ads.zzbvf;

public final class OfflineUtilsCreatorProxy extends RemoteBinderProxy implements zzbvf {
    public OfflineUtilsCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
    }
    @Override
    public final zzbvc zze(IObjectWrapper context, zzbre secondInput, int moduleVersion) {
        Parcel args = obtainParcel();
        ParcelWriter.writeInterface(args, context);
        ParcelWriter.writeInterface(args, secondInput);
        // a fixed client version is sent, not the argument
        args.writeInt(211512000);
        // Transaction code 1 selects the remote method, and the reply parcel comes back with the
        // result binder in it.
        Parcel result = transactForReply(1, args);
        IBinder binder = result.readStrongBinder();
        zzbvc offlineUtils = null;
        // A null binder leaves the result null. An object from the same process is used directly;
        // otherwise the binder is wrapped in a proxy.
        if (binder != null) {
            IInterface localOfflineUtils = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if (localOfflineUtils instanceof zzbvc) {
                offlineUtils = (zzbvc) localOfflineUtils;
            } else {
                offlineUtils = new OfflineUtilsProxy(binder);
            }
        }
        // The reply is recycled only after the binder has been read from it, because a parcel must
        // not be read once it is recycled.
        result.recycle();
        return offlineUtils;
    }
}
