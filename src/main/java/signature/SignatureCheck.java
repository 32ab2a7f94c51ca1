package signature;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tamper checks of the pay screen: the running package's signing certificate as hex text; fail() aborts. */
public final class SignatureCheck {
    public static String getCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                .signatures[0].toCharsString();
    }

    public static void fail() {
        throw new IllegalStateException("signature check failed");
    }
}
