package unnamed;

import android.content.Context;

/* Stand-in for the maker's ad library: listener of a request list. */
public interface AdListener {
    void onAdFailed(Context context, AdError error);

    void onAdClosed(Context context);
}
