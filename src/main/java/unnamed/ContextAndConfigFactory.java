/*
 * Builds a new SecondaryConfig on each zzb call from a Context and a zzcct, each taken from its
 * provider at the time of the call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

public final class ContextAndConfigFactory implements zzgdq<SecondaryConfig> {
    public final zzgeb<Context> contextProvider;

    public final zzgeb<zzcct> configProvider;

    public ContextAndConfigFactory(zzgeb<Context> contextProvider, zzgeb<zzcct> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final SecondaryConfig zzb() {
        // The fields are typed by interface but cast to ContextProvider and ConfigProvider here,
        // so a provider of any other class throws ClassCastException.
        Context context = ((ContextProvider) this.contextProvider).get();
        zzcct config = ((ConfigProvider) this.configProvider).get();

        return new SecondaryConfig(context, config);
    }
}
