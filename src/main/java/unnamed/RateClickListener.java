/*
 * Builds both store addresses from the hosting activity's package name, so either one opens this
 * app's own listing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;

/** Settings' rate row: opens the app's store page (Play Store app, else the web page). */
public class RateClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public RateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String id = activity.getPackageName();
        try {
            // setPackage limits the intent to the Play Store app; without it installed,
            // startActivity throws ActivityNotFoundException and the catch opens the same listing
            // over https. Other exceptions are not caught.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)).setPackage("com.android.vending"));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
