/*
 * Binder proxy for the IOfflineUtils descriptor. Each method writes its arguments into a fresh
 * parcel and transacts with codes 1, 2 and 3.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbvc;

public final class OfflineUtilsProxy extends BinderProxy implements zzbvc {
    public OfflineUtilsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final void zze(Intent intent) {
        Parcel args = obtainParcel();
        ParcelHelper.writeIntent(args, intent);
        transact(1, args);
    }

    @Override
    public final void zzf(IObjectWrapper iObjectWrapper, String str, String str2) {
        // Arguments are written in a fixed order, wrapper then both strings, which the receiving
        // side must read in the same order.
        Parcel args = obtainParcel();
        ParcelHelper.writeWrapper(args, iObjectWrapper);
        args.writeString(str);
        args.writeString(str2);
        transact(2, args);
    }

    @Override
    public final void zzg() {
        transact(3, obtainParcel());
    }
}
