/*
 * Shared instance whose zza returns zzb of whatever ProtoFlagSource.SUPPLIER currently supplies,
 * read again on each call.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzdx;

public final class ProtoFlagSupplier implements zzdx {
    public static final zzdx INSTANCE = new ProtoFlagSupplier();

    @Override
    public final Object zza() {
        FlagDefinition<Long> flag = FlagDefinitions.LONG_FLAG;
        return ProtoFlagSource.SUPPLIER.zza().zzb();
    }
}
