/*
 * Starts ChangeLogoActivity from the settings activity with an explicit intent and waits for no
 * result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.ChangeLogoActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;

/** Settings' launcher-icon row: opens the icon chooser. */
public class ThemeClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ThemeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An explicit class intent needs no intent filter and can open only this app's own
        // activity.
        activity.startActivity(new Intent(activity, ChangeLogoActivity.class));
    }
}
