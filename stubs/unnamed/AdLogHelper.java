package unnamed;

import android.content.Context;
import android.util.Log;

/* Stand-in for the maker's ad library: its debug log. */
public class AdLogHelper {
    static final AdLogHelper INSTANCE = new AdLogHelper();

    public static AdLogHelper getInstance() {
        return INSTANCE;
    }

    public void log(Context context, String message) {
        Log.d("AdLog", message);
    }
}
