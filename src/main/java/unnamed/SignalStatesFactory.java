package unnamed;

import com.google.android.gms.internal.ads.zzgdq;

public final class SignalStatesFactory implements zzgdq {
    @Override
    public final Object zzb() {
        // Each call returns a new set of the will, did and failed events.
        return new SignalUpdateEventSet(RequestEvent.REQUEST_WILL_UPDATE_SIGNALS, RequestEvent.REQUEST_DID_UPDATE_SIGNALS, RequestEvent.REQUEST_FAILED_TO_UPDATE_SIGNALS);
    }
}
