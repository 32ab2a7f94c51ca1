package env;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Debug environment: on only in a debuggable build. */
public final class EnvState {
    public static boolean isEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
