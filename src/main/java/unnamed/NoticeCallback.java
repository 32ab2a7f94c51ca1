/*
 * Dismiss listener for the low-storage notice. Whenever that dialog is dismissed, by its OK button
 * or otherwise, the splash activity finishes.
 */
package unnamed;

import android.content.DialogInterface;

import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;

/** Closing the low-storage notice closes the splash. */
public class NoticeCallback implements DialogInterface.OnDismissListener {
    public final SplashActivity activity;

    public NoticeCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
