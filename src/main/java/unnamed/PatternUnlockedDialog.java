/*
 * Builds an alert with the unlocked pattern's icon and name and a fixed message, but does not show
 * it. The caller must call show, and OK simply dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;

/**
 * Tells that a pattern was unlocked by a rewarded video.
 */
public class PatternUnlockedDialog {
    /**
     * The pattern must be non-null, since its icon and name are read when the dialog is built.
     */
    public static Dialog create(Activity activity, PatternInfo pattern) {
        return new AlertDialog.Builder(activity)
                .setIcon(pattern.patternIcon)
                .setTitle(pattern.patternName)
                .setMessage(R.string.pattern_unlocked)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
