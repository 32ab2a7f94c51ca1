/*
 * Factory that builds an AdapterContextTask from four providers on each zzb call. It casts each
 * provider to a concrete module type and reads that module directly. Any other zzgeb
 * implementation passed in makes zzb throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzcib;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

public final class AdapterContextTaskFactory implements zzgdq {
    public final zzgeb<Context> contextProvider;
    public final zzgeb<zzcib> configProvider;
    public final zzgeb<AdapterProvider> serviceProvider;
    public final zzgeb<zzcct> settingsProvider;

    public AdapterContextTaskFactory(zzgeb<Context> contextProvider, zzgeb<zzcib> configProvider, zzgeb<AdapterProvider> serviceProvider, zzgeb<zzcct> settingsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.serviceProvider = serviceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object zzb() {
        Context context = ((ContextModule) this.contextProvider).get();
        // The config is read from the module's component field rather than through a getter, so
        // this depends on that field being set.
        zzcib config = ((ConfigModule) this.configProvider).component.config;
        AdapterProvider adapterProvider = ((AdapterProviderModule) this.serviceProvider).get();
        zzcct settings = ((SettingsModule) this.settingsProvider).get();
        return new AdapterContextTask(context, config, adapterProvider, settings);
    }
}
