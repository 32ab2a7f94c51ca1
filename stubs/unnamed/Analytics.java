// Stand-in for the Firebase Analytics wrapper (not served): events are written to android.util.Log.
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Analytics {
    private static final String TAG = "Analytics";

    public static void logEvent(Context context, String key) {
        Log.i(TAG, key);
    }

    public static void logEvent(Context context, String key, String value) {
        Log.i(TAG, key + ": " + value);
    }

    public static void logEvent(Context context, String key, String[] names, String[] values) {
        Log.i(TAG, key + ": " + Arrays.toString(names) + "=" + Arrays.toString(values));
    }

    public static void report(Context context, String message) {
        Log.e(TAG, message);
    }
}
