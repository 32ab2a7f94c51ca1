/*
 * Writes a debug-level log message under the fixed tag VibratorDebug.
 */
package unnamed;

import android.util.Log;

public class DebugLogger {
    public static void log(String message) {
        Log.d("VibratorDebug", message);
    }
}
