/*
 * Supplies one shared instance whose zza() returns the registry flag value's zzi() result cast to
 * int, which drops the bits above the low 32.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzdx;

public final class IntFlagProvider implements zzdx {

     public static final zzdx INSTANCE = new IntFlagProvider();

     @Override
     public final Object zza() {
         Flag<Long> flag = MeasurementFlags.longFlag;
         return (int) FlagRegistry.flagValue.zza().zzi();
     }

    }
