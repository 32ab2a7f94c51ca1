// Stand-in for the maker's ad library (not served), as the pay screen names it: the ad settings; status 1 would be the debug free unlock; it stays 0 (off).
package ads;

import android.content.Context;

public class AdConfig {
    public static int status;

    /** Re-reads the ad settings after a premium change; the stand-in has none to read. */
    public static void update(Context context) {
    }
}
