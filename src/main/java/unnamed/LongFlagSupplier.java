/*
 * Shared instance whose zza returns zzp of whatever LongFlagSource.SUPPLIER currently supplies,
 * evaluated again on every call.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzdx;

public final class LongFlagSupplier implements zzdx {
    public static final zzdx INSTANCE = new LongFlagSupplier();

    @Override
    public final Object zza() {
        FlagDefinition<Long> flag = FlagDefinitions.LONG_FLAG;
        return LongFlagSource.SUPPLIER.zza().zzp();
    }
}
