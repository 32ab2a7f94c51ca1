package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Back button of a screen or of a page fragment: acts as the back key of its activity.
 */
public class BackClickListener implements View.OnClickListener {
    public Activity activity;
    public Fragment fragment;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    public BackClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity host = activity != null ? activity : fragment.getActivity();
        if (host != null) {
            host.onBackPressed();
        }
    }
}
