/*
 * Builds a new AbModule on every zzb call, pulling a fresh Context and AdSettings from the two
 * stored providers each time.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

public final class AbModuleFactory implements zzgdq {

    public final zzgeb<Context> contextProvider;
    public final zzgeb<AdSettings> settingsProvider;

    public AbModuleFactory(zzgeb<Context> contextProvider, zzgeb<AdSettings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object zzb() {
        // Both providers are cast to concrete types, so any other zzgeb implementation passed in
        // fails here with a ClassCastException.
        Context context = ((ContextProvider) contextProvider).getContext();
        AdSettings settings = ((SettingsProvider) settingsProvider).zzb();
        return new AbModule(context, settings);
    }
}
