package unnamed;

import android.content.Context;

/* Stand-in for the maker's ad library: its stored debug settings (none are set here). */
public class AdSettings {
    public static AdSettings from(Context context) {
        return new AdSettings();
    }

    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }

    public static String getNoClickArea(Context context, String key) {
        return "";
    }
}
