/*
 * Opens feedback through FeedbackLauncher, so the result for request 601 returns to this settings
 * activity.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;

/** Settings' feedback row. */
public class FeedbackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public FeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FeedbackLauncher.launch(activity);
    }
}
