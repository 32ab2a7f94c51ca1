// Stand-in for the maker's screen-adaptation helper (not served): the stand-in keeps the system's screen metrics.
package setup;

import android.app.Activity;

public class ScreenSetup {
    public static void apply(Activity activity) {
    }
}
