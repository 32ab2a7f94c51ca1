/*
 * Sends a share intent whose subject is the app name and whose text is the Play Store web link
 * built from the package name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;

/** Settings' share row: shares the app's store link through the system chooser. */
public class ShareClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ShareClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // text/plain lets any app that accepts text take the link.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser makes the system show its picker, titled with setting_share, every time,
        // even if the user has set a default app for text.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.setting_share)));
    }
}
