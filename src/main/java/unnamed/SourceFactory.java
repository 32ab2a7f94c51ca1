/*
 * Adapts an AdapterConfig to the zzgdq factory interface. zzb and getAdInfo both return the
 * config's getAdInfo result, read again on each call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdq;

public final class SourceFactory implements zzgdq {
    public final AdapterConfig source;

    public SourceFactory(AdapterConfig adapterCfg) {
        source = adapterCfg;
    }

    public final AdapterInfo getAdInfo() {
        return this.source.getAdInfo();
    }

    @Override
    public final Object zzb() {
        return this.source.getAdInfo();
    }
}
