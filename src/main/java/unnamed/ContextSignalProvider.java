/*
 * Provider that, on each zzb call, fetches a value from the wrapped provider and returns it
 * wrapped in a new ContextSignal.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzexv;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

public final class ContextSignalProvider implements zzgdq {
    public final zzgeb<zzexv> contextProvider;

    public ContextSignalProvider(zzgeb<zzexv> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object zzb() {
        return new ContextSignal(this.contextProvider.zzb());
    }
}
