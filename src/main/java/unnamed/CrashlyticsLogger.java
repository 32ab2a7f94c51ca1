/*
 * Logger that writes to Logcat under a fixed tag, each method checking isLoggable first.
 */
package unnamed;

import android.util.Log;

public class CrashlyticsLogger {

	private static final String TAG = "FirebaseCrashlytics";

	public static final CrashlyticsLogger DEFAULT = new CrashlyticsLogger(TAG);

	public CrashlyticsLogger(String logCatTag) {
	}

	/**
	 * INFO and higher always pass; lower priorities such as DEBUG pass only if Log.isLoggable
	 * allows them for the tag.
	 */
	public final boolean isLoggable(int priority) {
		return Log.INFO <= priority || Log.isLoggable(TAG, priority);
	}

	public void logError(String msg) {
		if (isLoggable(Log.ERROR)) {
			Log.e(TAG, msg, null);
		}
	}

	public void logWarning(String msg) {
		if (isLoggable(Log.WARN)) {
			Log.w(TAG, msg, null);
		}
	}

	public void logWarningWithException(String msg, Throwable throwable) {
		if (isLoggable(Log.WARN)) {
			Log.w(TAG, msg, throwable);
		}
	}

	public void logErrorWithException(String msg, Throwable throwable) {
		if (isLoggable(Log.ERROR)) {
			Log.e(TAG, msg, throwable);
		}
	}

}
