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

    /**
     * Only transaction code 1 is handled; it fires onAdClicked and writes a no-exception reply.
     * Every other code returns false.
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        this.listener.onAdClicked();
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void zzb() {
        this.listener.onAdClicked();
    }
}
