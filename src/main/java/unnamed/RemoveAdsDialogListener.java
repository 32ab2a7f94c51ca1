/*
 * Saves the tapped row index of a debug dialog as AdConfigs.purchaseIndex, closes the dialog and
 * reloads DebugAdActivity's config items.
 */
package unnamed;

import android.content.DialogInterface;

import strong.vibrator.massage.vibration.forwomen.common.debug.DebugAdActivity;

/**
 * Debug choice of the remove-ads purchase state.
 */
public class RemoveAdsDialogListener implements DialogInterface.OnClickListener {
    public final DebugAdActivity activity;

    public RemoveAdsDialogListener(DebugAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stored as given, with no range check.
        AdConfigs.purchaseIndex = which;
        dialog.dismiss();
        // Reloaded after the write so the list shows the new value.
        activity.loadConfigItems();
    }
}
