package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Result of showing the main full-screen ad: when it could not show, a fresh one is loaded.
 */
public class PrimaryAdListener implements AdController.ShowCallback {
    public final Activity activity;

    public PrimaryAdListener(Activity activity) {
        this.activity = activity;
    }

    public PrimaryAdListener(Fragment fragment) {
        this(fragment.getActivity());
    }

    public InterstitialAdManager manager() {
        return MainInterstitialAdManager.getInstance();
    }

    @Override
    public void onResult(boolean shown) {
        if (!shown) {
            manager().load(activity);
        }
    }
}
