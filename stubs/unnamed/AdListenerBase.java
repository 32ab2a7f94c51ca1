package unnamed;

import android.content.Context;

/* Stand-in for the maker's ad library: listener of a full-screen ad request. */
public interface AdListenerBase extends AdListener {
    void onAdClicked(Context context);

    void onAdLoaded(Context context);
}
