// Stand-in for the maker's ad library (not served), as the pay screen names it: the exit ad shown when the pay screen closes; no fill, nothing is shown.
package exit;

import android.app.Activity;

public class CloseHandler {
    public static void close(Activity activity) {
    }
}
