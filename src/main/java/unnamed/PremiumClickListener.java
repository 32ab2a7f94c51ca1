/*
 * Click handler for the premium row on the settings screen. It starts the premium page through
 * PayActivity's launcher, passing "setting" as the entry tag.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;
import strong.vibrator.massage.vibration.forwomen.home.purchase.PayActivity;

/** Settings' premium row: opens the premium page. */
public class PremiumClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public PremiumClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayActivity.Launcher.start(activity, "setting");
    }
}
