/*
 * Runnable that tears down the pay screen's progress dialog, reading and writing the screen's
 * public field directly.
 */
package actions;

import strong.vibrator.massage.vibration.forwomen.home.purchase.PayActivity;

/** Ends the pay screen's restore wait: dismisses its progress dialog. */
public final class ActivityAction implements Runnable {
    private final PayActivity activity;

    public ActivityAction(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.progressDialog != null) activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even if dismiss threw, so no stale dialog stays referenced.
        activity.progressDialog = null;
    }
}
