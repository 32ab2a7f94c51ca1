// Stand-in for the app's Firebase Remote Config wrapper (not served): a key answers the value fetched for it (`remote`,
// empty unless a test's own call fills it), else the caller's default (false for a flag).
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PrefsHelper {
    private static final PrefsHelper INSTANCE = new PrefsHelper();
    public static final Map<String, String> remote = new HashMap<>();

    public static PrefsHelper getInstance(Context context) {
        return INSTANCE;
    }

    public String getString(String key, String def) {
        String value = remote.get(key);
        return value != null ? value : def;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(remote.get(key));
    }
}
