/*
 * Binder stub for the click-listener interface named in the constructor. A transaction with code
 * 1, or a direct zzb call, forwards to the wrapped listener's onAdClicked.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzazi;
import com.google.android.gms.internal.ads.zzbbe;

public final class AdClickListenerStub extends AbstractMessageBase implements zzbbe {
    public final zzazi listener;

    public AdClickListenerStub(zzazi listener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 1) {
            // Returning false leaves any other transaction code unhandled by this stub.
            return false;
        }
        this.listener.onAdClicked();
        // Writes the no-exception header that the calling side reads before any result.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb() {
        this.listener.onAdClicked();
    }
}
