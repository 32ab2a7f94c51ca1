/*
 * Pattern-change listener for the pattern page. Each pattern change redraws the list, while
 * pattern-type and speed-unlock events are ignored.
 */
package unnamed;

import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;

public class PatternRefreshListener implements VibrateHelper.VibrateListener {
    public final PatternListFragment fragment;

    public PatternRefreshListener(PatternListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPatternChanged(PatternInfo patternInfo) {
        fragment.refreshItems();
    }

    @Override
    public void onPatternTypeSelected(String patternType) {
    }

    @Override
    public void onSpeedControlUnlocked() {
    }
}
