// Stand-in for the maker's ad library (not served), as the pay screen names it: the per-screen ad controller; it never has an ad to show.
package ads;

import android.app.Activity;

public class ActivityController {
    public Activity activity;
    public boolean defaultEntry, showing, resumed;
    public Object listener, callback;

    public ActivityController(Activity activity) {
        this.activity = activity;
    }

    public void release() {
        activity = null;
    }
}
