package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The unlock state file (speed control and unlocked patterns). */
public class PrefUtils {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("vibrator_unlock_sp", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return getPrefs(context).getString(key, def);
    }
}
