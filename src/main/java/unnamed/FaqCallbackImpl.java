package unnamed;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.FAQActivity;

/** Ties the FAQ list to its screen, which launches feedback. */
public class FaqCallbackImpl implements FAQActivity.FaqAdapter.FaqCallback {
    public final FAQActivity activity;

    public FaqCallbackImpl(FAQActivity activity) {
        this.activity = activity;
    }
}
