/*
 * Shows a plain premium notice with one OK button that only closes it.
 */
package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import strong.vibrator.massage.vibration.forwomen.R;

public final class PremiumDialog {
    public static void show(Activity activity) {
        // Skips activities that are finishing or destroyed, which can no longer host a window.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        new AlertDialog.Builder(activity).setTitle(R.string.premium_title).setMessage(R.string.premium_msg)
                .setPositiveButton(R.string.iap_ok, null).show();
    }
}
