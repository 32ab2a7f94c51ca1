package unnamed;

import android.view.View;

/**
 * Stops a running vibration: scroller back to level 0, then the same updates as a scroll to 0.
 */
public class CloseAction extends ClickAction {
    public final VibratorControlFragment fragment;

    public CloseAction(VibratorControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (VibrateHelper.SingletonHolder.instance.vibrating) {
            fragment.speedScrollView.scrollToLevel(0);
            VibratorControlFragment.updateSpeed(fragment, 0, false);
            VibratorControlFragment.handleCloseClick(fragment, 0, false);
            fragment.updateVibrateButtons(0);
        }
    }
}
