/*
 * Supplies a ConfigSupplier that pairs the AdConfig drawn from the injected source with
 * ProvidesConstants.DEFAULT, fetching the config again on each zzb call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

public final class AdInfoFactory implements zzgdq {
    public final zzgeb<AdConfig> source;

    @Override
    public final Object zzb() {
        AdConfig config = this.source.zzb();
        return new ConfigSupplier<>(config, ProvidesConstants.DEFAULT);
    }

    public AdInfoFactory(AdModule module, zzgeb<AdConfig> source) {
        this.source = source;
    }
}
