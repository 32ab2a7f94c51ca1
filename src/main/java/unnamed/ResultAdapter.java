/*
 * Handles an AdPayload under the AdSession's lock. It marks the session loading and reports the
 * payload. If the session is not ready, it dispatches the payload with the factory's product and
 * returns a completed null future. Otherwise the payload and factory go on as a RequestInput.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeuv;
import com.google.android.gms.internal.ads.zzevp;
import com.google.android.gms.internal.ads.zzevq;
import com.google.android.gms.internal.ads.zzfjz;
import com.google.android.gms.internal.ads.zzfla;

public final class ResultAdapter implements zzfjz {
    public final AdSession owner;
    public final zzevp reporter;
    public final zzeuv dispatcher;
    public final zzevq factory;

    public ResultAdapter(AdSession owner, zzevp reporter, zzeuv dispatcher, zzevq factory) {
        this.owner = owner;
        this.reporter = reporter;
        this.dispatcher = dispatcher;
        this.factory = factory;
    }

    @Override
    public final zzfla zza(Object obj) {
        AdSession owner = this.owner;
        zzevp reporter = this.reporter;
        zzeuv dispatcher = this.dispatcher;
        zzevq factory = this.factory;
        AdPayload payload = (AdPayload) obj;
        // Code that also locks this AdSession sees the loading write and the ready check happen
        // together.
        synchronized (owner) {
            owner.loading = true;
            reporter.zzb(payload);
            if (!owner.ready) {
                dispatcher.zzb(factory.zzb(), payload);
                return FutureUtils.immediateResult(null);
            }
            return FutureUtils.immediateResult(new RequestInput<>(payload, factory));
        }
    }
}
