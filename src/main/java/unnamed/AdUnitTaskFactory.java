/*
 * Factory that builds a new AdUnitTask on each zzb call. It pulls a fresh value from each of its
 * six providers in a fixed order: context, zzazx config, ad unit id, settings, storage and clock.
 * It holds the providers rather than their values, so every call reads them again.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazx;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

public final class AdUnitTaskFactory implements zzgdq {
    public final zzgeb<Context> contextProvider;
    public final zzgeb<zzazx> configProvider;
    public final zzgeb<String> adUnitIdProvider;
    public final zzgeb<AdSettings> settingsProvider;
    public final zzgeb<AdStorage> storageProvider;
    public final zzgeb<AdClock> clockProvider;

    public AdUnitTaskFactory(zzgeb<Context> contextProvider, zzgeb<zzazx> configProvider, zzgeb<String> adUnitIdProvider, zzgeb<AdSettings> settingsProvider, zzgeb<AdStorage> storageProvider, zzgeb<AdClock> clockProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.adUnitIdProvider = adUnitIdProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object zzb() {
        // The argument order must match the AdUnitTask constructor, because three providers of
        // different types feed neighbouring parameters.
        return new AdUnitTask(this.contextProvider.zzb(), this.configProvider.zzb(), this.adUnitIdProvider.zzb(), this.settingsProvider.zzb(), this.storageProvider.zzb(), this.clockProvider.zzb());
    }
}
