/*
 * Only stores the config statically and logs its ad type.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/* Stand-in for the maker's ad SDK initialisation. */
public class AdSdk {
    public static Config config;

    public static void init(Context context, Config config) {
        AdSdk.config = config;
        Log.d("AdSdk", "init " + config.adType);
    }

    public static class Config {
        public String adUrl;
        public int adType;
        public String publisherId;
    }
}
