/*
 * Shared singleton supplier of zzoz. zza delegates on every call to a supplier built once per
 * instance from ZozDefaultFactory, wrapped in InstanceSupplier and then AdLogger.memoize.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzoz;

public final class ZozSupplier implements zzib<zzoz> {
    public static final ZozSupplier INSTANCE = new ZozSupplier();
    public final zzib<zzoz> delegate = AdLogger.memoize(new InstanceSupplier(new ZozDefaultFactory()));

    @Override // com.google.android.gms.internal.measurement.zzib
    public final zzoz zza() {
        return this.delegate.zza();
    }
}
