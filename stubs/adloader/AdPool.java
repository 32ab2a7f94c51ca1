// Stand-in for the maker's ad library (not served), as the pay screen names it: the pool of loaded ads, attached to one activity at a time.
package adloader;

import android.app.Activity;

public class AdPool {
    private static final AdPool instance = new AdPool();
    public Activity host;

    public static AdPool getInstance() {
        return instance;
    }

    public void detach(Activity activity) {
        if (host == activity) host = null;
    }
}
