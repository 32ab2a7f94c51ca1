/*
 * Decodes incoming binder transactions for the native RTB callback interface and forwards each one
 * to the listener held by the RtbNativeCallback subclass. Code 1 delivers an ad mapper, code 2 a
 * message string and code 3 a typed error parcel. Each of these three codes writes a no-exception
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzbrt;
import com.google.android.gms.internal.ads.zzbtf;

public abstract class NativeCallbackStub extends AbstractMessageBase
        implements zzbtf {
    public NativeCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 1:
                zzbrt mapper;
                // A null binder leaves the stored mapper null, but zzj is still called.
                IBinder binder = parcel.readStrongBinder();
                if (binder == null) {
                    mapper = null;
                } else {
                    // A binder from the same process already exposes the mapper interface locally
                    // and is used directly. A remote binder is wrapped in NativeAdMapperProxy.
                    IInterface localInterface = binder.
                            queryLocalInterface("com.google.android.gms.ads" +
                                    ".internal.mediation.client" +
                                    ".IUnifiedNativeAdMapper");
                    if (localInterface instanceof zzbrt) {
                        mapper = (zzbrt) localInterface;
                    } else {
                        mapper = new NativeAdMapperProxy(binder);
                    }
                }
                // The cast requires the concrete subclass to be RtbNativeCallback, otherwise it
                // throws ClassCastException.
                RtbNativeCallback callback = (RtbNativeCallback) this;
                // The mapper is stored before zzj is called, so it is already in place when the
                // listener runs.
                callback.mapperHolder.mapper = mapper;
                callback.listenerHolder.listener.zzj();
                break;
            case 2:
                String message = parcel.readString();
                RtbNativeCallback errorCallback = (RtbNativeCallback) this;
                // The message is passed to zzw with a fixed first argument of 0.
                errorCallback.listenerHolder.listener.zzw(0, message);
                break;
            case 3:
                // The error is rebuilt from the parcel with zzazm.CREATOR.
                zzazm error = ParcelReader.readTyped(parcel, zzazm.CREATOR);
                RtbNativeCallback failureCallback = (RtbNativeCallback) this;
                failureCallback.listenerHolder.listener.zzx(error);
                break;
            default:
                // An unknown code returns false and leaves the reply parcel untouched.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
