// Stand-in for the maker's GDPR consent library (not served): keeps the personalized-ads choice in its preferences.
package gdpr;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GdprHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final String preferenceSuffix = "gdpr";

    public static void savePersonalized(Context context, boolean personalized) {
        context.getSharedPreferences(context.getPackageName() + "_preferences_" + preferenceSuffix, 0).edit().putBoolean("personalized", personalized).apply();
    }

    public static void restoreState(Activity activity, LoadingCallback listener) {
        handler.post(listener);
    }
}
