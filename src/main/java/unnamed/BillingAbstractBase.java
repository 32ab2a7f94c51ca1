/*
 * Abstract billing binder base that also implements zza and defines DEFAULT_FLAGS as zero.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zza;

public abstract class BillingAbstractBase extends BillingBinder implements zza {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
