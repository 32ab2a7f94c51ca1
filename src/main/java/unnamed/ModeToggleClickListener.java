package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Random mode on/off. While random mode is locked (not premium, no random pattern today) the click
 * goes to the unlock video instead.
 */
public class ModeToggleClickListener implements View.OnClickListener {
    public final PatternListFragment fragment;

    public ModeToggleClickListener(PatternListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getContext();
        VibrateHelper helper = VibrateHelper.SingletonHolder.instance;
        if (!AdUtils.isAdAllowed(context) && !helper.isRandomPatternToday(context)) {
            fragment.unlockButton.performClick();
            return;
        }
        if (fragment.toggleButton.isSelected()) {
            fragment.updateLockState(true, false);
            helper.changePattern(helper.currentPattern, false);
        } else {
            fragment.updateLockState(true, true);
            helper.pickRandomPattern(context, true);
        }
        fragment.refreshItems();
    }
}
