/*
 * A fill inflates the request's "layout_id" param, else a blank View, and that view is the loaded
 * state; show clears it, so each fill can be shown once, and show reports the result before
 * AdActivity starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.AdActivity;

/*
 * Stand-in for the maker's ad library: one network's ad. A load answers "no fill" on the main looper
 * unless a test called setTestFill(true); a shown full-screen ad opens the SDK's AdActivity and is
 * closed on the main looper.
 */
public class AdController {
    static boolean fill;
    public boolean forceShow;
    public int showLevel;
    public AdRequestEntry entry;
    public AdDisplayer.DisplayListener listener;
    public View view;
    final Handler handler = new Handler(Looper.getMainLooper());

    /** Test switch: later loads fill (true) or answer "no fill" (false). */
    public static void setTestFill(boolean value) {
        fill = value;
    }

    public void load(final Activity activity, AdRequestEntry entry, AdDisplayer.DisplayListener listener) {
        this.entry = entry;
        this.listener = listener;
        handler.post(() -> {
            // A destroy that ran before this post leaves the load silent, with neither failure nor
            // success reported.
            if (this.listener == null) return;
            if (!fill) {
                this.listener.onAdLoadFailed(activity, new AdError("No fill"));
                return;
            }
            Bundle p = entry.settings == null ? null : entry.settings.params;
            int layout = p == null ? 0 : p.getInt("layout_id");
            view = layout != 0 ? LayoutInflater.from(activity).inflate(layout, null) : new View(activity);
            this.listener.onAdLoaded(activity, view);
        });
    }

    public boolean isLoaded() {
        return view != null;
    }

    public void show(Activity activity, ShowCallback callback) {
        final AdDisplayer.DisplayListener l = listener;
        boolean shown = isLoaded() && l != null;
        view = null;
        if (callback != null) callback.onResult(shown);
        if (!shown) return;
        activity.startActivity(new Intent(activity, AdActivity.class));
        handler.post(() -> {
            l.onAdOpened(activity);
            l.onAdImpression(activity);
            if (rewarded()) l.onRewarded(activity);
            l.onAdClosed(activity);
        });
    }

    boolean rewarded() {
        return false;
    }

    public void destroy(Activity activity) {
        listener = null;
        view = null;
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void logImpression(Context context) {
        Log.d("AdController", "impression " + entry.order);
    }

    public void logLoaded(Context context) {
        Log.d("AdController", "loaded " + entry.order);
    }

    public void logClosed(Context context) {
        Log.d("AdController", "closed " + entry.order);
    }

    public void logLoadFailed(Context context, String message) {
        Log.d("AdController", "load failed " + entry.order + ": " + message);
    }

    public void logLoadStarted(Context context) {
        Log.d("AdController", "load started " + entry.order);
    }

    /** A rewarded video: it grants the reward before it closes. */
    public static class Video extends AdController {
        @Override
        boolean rewarded() {
            return true;
        }
    }

    public interface ShowCallback {
        void onResult(boolean shown);
    }
}
