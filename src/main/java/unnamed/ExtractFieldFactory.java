/*
 * Supplies the value field of the given ProviderModule, reading it at each zzb call rather than at
 * construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdq;

public final class ExtractFieldFactory implements zzgdq {
    public final ProviderModule source;

    @Override
    public final Object zzb() {
        return this.source.value;
    }

    public ExtractFieldFactory(ProviderModule module) {
        this.source = module;
    }
}
