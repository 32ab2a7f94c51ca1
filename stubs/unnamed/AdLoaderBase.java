package unnamed;

import android.app.Activity;
import android.content.Context;

/* Stand-in for the maker's ad library: base of its loaders. */
public abstract class AdLoaderBase {
    public void release(Context context) {
    }

    public boolean isInvalid(Activity activity) {
        return !AdUtils.isActivityAlive(activity);
    }
}
