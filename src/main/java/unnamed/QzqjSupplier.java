/*
 * Shared singleton supplier of zzqj. zza delegates on every call to a supplier built once per
 * instance from QzqjDefaultFactory, wrapped in InstanceSupplier and then AdLogger.memoize.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzqj;

public final class QzqjSupplier implements zzib<zzqj> {
    public static final QzqjSupplier INSTANCE = new QzqjSupplier();
    public final zzib<zzqj> delegate = AdLogger.memoize(new InstanceSupplier(new QzqjDefaultFactory()));

    @Override // com.google.android.gms.internal.measurement.zzib
    public final zzqj zza() {
        return this.delegate.zza();
    }
}
