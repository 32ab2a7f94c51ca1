// Stand-in for remote-config flags (Firebase Remote Config, not served): returns the caller's default.
package unnamed;

import android.content.Context;

public class RemoteFlags {
    public static boolean getFlag(Context context, String key, boolean defaultValue) {
        return defaultValue;
    }
}
