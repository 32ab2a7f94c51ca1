/*
 * Saves the tapped row index of the debug unlock-all dialog in AdConfigs.modeIndex, closes the
 * dialog and reloads DebugAdActivity's config items.
 */
package unnamed;

import android.content.DialogInterface;

import strong.vibrator.massage.vibration.forwomen.common.debug.DebugAdActivity;

/**
 * Debug choice of the unlock-all mode.
 */
public class UnlockAllDialogListener implements DialogInterface.OnClickListener {
    public final DebugAdActivity activity;

    public UnlockAllDialogListener(DebugAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stored as given, with no range check.
        AdConfigs.modeIndex = which;
        dialog.dismiss();
        // Reloaded after the write so the list reads the new mode.
        activity.loadConfigItems();
    }
}
