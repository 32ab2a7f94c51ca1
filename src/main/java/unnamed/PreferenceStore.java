/*
 * Static accessors for the "vibrator_sp" preferences file, which is separate from the unlock state
 * file used by PrefUtils. Each call looks the file up again by name, and reads return the given
 * default when the key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings file. */
public class PreferenceStore {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("vibrator_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return getPrefs(context).getBoolean(key, def);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this already sees the new value.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return getPrefs(context).getInt(key, def);
    }

    public static void setInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return getPrefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
