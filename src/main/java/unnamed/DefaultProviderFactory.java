/*
 * Factory whose every zzb call constructs a new DefaultProvider; nothing is cached.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdq;

public final class DefaultProviderFactory implements zzgdq<DefaultProvider> {
    public DefaultProviderFactory() {
    }

    @Override
    public final Object zzb() {
        return new DefaultProvider();
    }
}
