/*
 * Client-side binder proxy that marshals a create request for a rewarded ad and returns the binder
 * the remote side sends back.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbre;

public final class RewardedAdCreatorProxy extends BinderProxy implements IInterface {

    public RewardedAdCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
    }

    public final IBinder createRewardedAd(IObjectWrapper context, String adUnitId, zzbre config, int clientJarVersion) {
        // Arguments are written in the order the remote side reads them: context, ad unit id,
        // config, then a constant int. The reply parcel is recycled after its binder is read.
        Parcel data = obtainParcel();
        ListenerInfo.write(data, context);
        data.writeString(adUnitId);
        ListenerInfo.write(data, config);
        data.writeInt(211512000);
        Parcel reply = transactAndRead(1, data);
        IBinder result = reply.readStrongBinder();
        reply.recycle();
        return result;
    }
}
