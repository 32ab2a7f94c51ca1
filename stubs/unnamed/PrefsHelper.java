// Stand-in for the app's Firebase Remote Config wrapper (not served): every key answers the caller's default.
package unnamed;

import android.content.Context;

public class PrefsHelper {
    private static final PrefsHelper INSTANCE = new PrefsHelper();

    public static PrefsHelper getInstance(Context context) {
        return INSTANCE;
    }

    public String getString(String key, String def) {
        return def;
    }

    public boolean getBoolean(String key) {
        return false;
    }
}
