/*
 * Each zzb call returns null, and the module argument is ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdq;

/**
 * 返回空的生产者
 */
public final class NullProvider implements zzgdq {
    public NullProvider(ProviderModule module) {
    }

    @Override
    public final Object zzb() {
        return null;
    }
}
