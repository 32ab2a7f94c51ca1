package unnamed;

import android.view.View;

/**
 * Starts the rewarded video that unlocks random mode; its events carry the tag "pattern_type".
 */
public class UnlockClickListener implements View.OnClickListener {
    public final PatternListFragment fragment;

    public UnlockClickListener(PatternListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.adManager.eventTag = "pattern_type";
        fragment.adManager.loadAd(true, true);
    }
}
