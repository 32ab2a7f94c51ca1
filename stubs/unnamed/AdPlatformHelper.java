package unnamed;

import android.content.Context;

/* Stand-in for the maker's ad library: its platform config for a banner load (none here). */
public class AdPlatformHelper {
    public static Object getConfig(Context context) {
        return null;
    }
}
