package unnamed;

import android.content.Context;

/* Stand-in for the maker's ad library: listener of a rewarded video request. */
public interface VideoAdListener extends AdListenerBase {
    void onRewarded(Context context);
}
