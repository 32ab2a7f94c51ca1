/*
 * Every entry is loaded with a plain AdController and the config argument is ignored; load starts
 * the walk by faking a failure at index 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/* Stand-in for the maker's ad library: banner/native loader that walks its request list until one fills. */
public class AdLoader implements AdDisplayer.DisplayListener {
    public AdRequestList requestList;
    public AdController current;
    public int index;

    public void load(Activity activity, AdRequestList list, Object config) {
        requestList = list;
        index = 0;
        onAdLoadFailed(activity, null);
    }

    public void destroy(Activity activity) {
        if (current != null) current.destroy(activity);
        current = null;
    }

    public void destroy() {
        destroy(null);
    }

    @Override
    public void onAdLoadFailed(Activity activity, AdError adError) {
        destroy(activity);
        if (index >= requestList.size() || !AdUtils.isActivityAlive(activity)) {
            requestList.adListener.onAdFailed(activity, new AdError("load all request, but no ads return"));
            return;
        }
        current = new AdController();
        current.load(activity, requestList.get(index++), this);
    }

    @Override
    public void onAdLoaded(Context context, View view) {
        ((AdLoadCallback) requestList.adListener).onAdLoaded(context, view);
    }

    @Override
    public void onAdClosed(Context context) {
        requestList.adListener.onAdClosed(context);
    }

    @Override
    public void onAdOpened(Context context) {
    }

    @Override
    public void onAdImpression(Context context) {
    }

    @Override
    public void onAdClicked(Context context) {
    }

    @Override
    public void onRewarded(Context context) {
    }
}
