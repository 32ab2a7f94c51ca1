package unnamed;

import android.content.Context;
import android.view.View;

/* Stand-in for the maker's ad library: listener of a banner/native request. */
public interface AdLoadCallback extends AdListener {
    void onAdLoaded(Context context, View view);
}
