/*
 * Supplies a zzg by asking the injected provider for an AdUtilityHolder on every zzb call. The
 * module argument is not kept.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

public final class OfflineUtilsProvider implements zzgdq<zzg> {
    public final zzgeb<AdUtilityHolder> provider;

    public OfflineUtilsProvider(UtilModule module, zzgeb<AdUtilityHolder> provider) {
        this.provider = provider;
    }

    @Override
    public final zzg zzb() {
        return this.provider.zzb().getUtil();
    }
}
