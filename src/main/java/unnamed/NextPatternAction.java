/*
 * Click action that makes the next pattern with hasLock set the current one. It searches forward
 * from the current pattern and wraps past the end of the list.
 */
package unnamed;

import android.view.View;

import java.util.List;

import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;

/**
 * Switches to the next unlocked pattern of the catalog, wrapping around at the end.
 */
public class NextPatternAction extends ClickAction {
    public final VibratorControlFragment fragment;

    public NextPatternAction(VibratorControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VibrateHelper helper = VibrateHelper.SingletonHolder.instance;
        List<PatternInfo> list = helper.getPatternList(fragment.getContext());
        int current = list.indexOf(helper.currentPattern);
        // Example with four patterns and the current one at index 3: indices 0, 1, 2 and then 3
        // are tried. A current pattern not found in the list gives index -1, so the search starts
        // at 0.
        for (int i = 1; i <= list.size(); i++) {
            PatternInfo next = list.get((current + i) % list.size());
            if (next.hasLock) {
                helper.changePattern(next, false);
                return;
            }
        }
    }
}
