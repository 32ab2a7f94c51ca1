// Stand-in for the maker's ad library (not served), as the pay screen names it: the ad step after a restore tap; no fill, nothing is shown.
package restore;

import android.app.Activity;

public class RestoreHandler {
    public static void handle(Activity activity) {
    }
}
