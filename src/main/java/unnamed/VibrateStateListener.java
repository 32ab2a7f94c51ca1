/*
 * Forwards VibrateHelper listener callbacks to one VibratorControlFragment. A pattern change is
 * passed, together with that fragment, to the fragment class's static updatePatternLabel. An
 * unlocked speed control refreshes the fragment's premium views, and a selected pattern type is
 * ignored.
 */
package unnamed;

import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;

public class VibrateStateListener implements VibrateHelper.VibrateListener {
    public final VibratorControlFragment fragment;

    public VibrateStateListener(VibratorControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPatternChanged(PatternInfo patternInfo) {
        VibratorControlFragment.updatePatternLabel(fragment, patternInfo);
    }

    @Override
    public void onPatternTypeSelected(String patternType) {
    }

    @Override
    public void onSpeedControlUnlocked() {
        fragment.updatePremiumViews();
    }
}
