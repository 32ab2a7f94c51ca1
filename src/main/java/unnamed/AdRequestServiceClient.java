/*
 * Connects to the ad request service through the GMS client base class and turns the binder it
 * returns into a typed zzbwx handle. The start action and the descriptor reach the base class
 * through overrides. toServiceInterface wraps the raw binder. getService casts the interface the
 * base class holds back to zzbwx.
 */
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbwx;

public final class AdRequestServiceClient extends GmsServiceClient {
    public AdRequestServiceClient(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks connectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener) {
        // The context goes through ApplicationContexts.of before it reaches the base class, and 8
        // is passed on as a fixed integer argument.
        super(ApplicationContexts.of(context), looper, 8, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface toServiceInterface(IBinder binder) {
        zzbwx service;
        if (binder == null) {
            service = null;
        } else {
            IInterface localService = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
            // When the binder belongs to this process, queryLocalInterface returns the
            // implementation itself and it is used directly. Otherwise a proxy carries each call
            // across the binder. A null binder gives a null service.
            service = localService instanceof zzbwx ? (zzbwx) localService : new AdRequestServiceProxy(binder);
        }
        return service;
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.ads.service.START";
    }

    @Override
    public final String getDescriptor() {
        return "com.google.android.gms.ads.internal.request.IAdRequestService";
    }

    /**
     * The cast cannot fail on a value from toServiceInterface, because that method returns only a
     * zzbwx or null.
     */
    public final zzbwx getService() throws DeadObjectException {
        return (zzbwx) getServiceInterface();
    }
}
