package unnamed;

import android.content.Context;

/* Stand-in for the maker's ad library: its cache and timeout durations (ms). */
public class AdTimeConfig {
    public static long getShowInterval(Context context) {
        return 30 * 1000L;
    }

    public static long getCacheTimeout(Context context) {
        return 60 * 60 * 1000L;
    }

    public static long getLoadTimeout(Context context) {
        return 60 * 1000L;
    }

    public static long getCacheDuration(Context context) {
        return 60 * 60 * 1000L;
    }
}
