/*
 * Registers a function named isAndroid whose evaluation ignores context and arguments and returns
 * the constant zzap.zzk.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzap;

import java.util.List;

public final class IsAndroidFunction extends NamedFunction {
    public IsAndroidFunction() {
        super("isAndroid");
    }

    @Override
    public final zzap evaluate(EvalContext context, List<zzap> list) {
        return zzap.zzk;
    }
}
