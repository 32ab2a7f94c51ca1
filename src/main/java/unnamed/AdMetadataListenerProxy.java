/*
 * Client-side binder proxy for the ad-metadata listener interface, turning each zze call into a
 * one-way transaction.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbby;

public final class AdMetadataListenerProxy extends BinderProxy implements zzbby {
    public AdMetadataListenerProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public final void zze() {
        // Sends transaction code 1 with the parcel from obtainParcel. No reply is read.
        this.transact(1, this.obtainParcel());
    }
}
