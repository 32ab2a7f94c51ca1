package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import strong.vibrator.massage.vibration.forwomen.R;

/**
 * Rate-us dialog: five stars, "Rate" hands the stars (options.count) to the callback, "Later"
 * closes it. It shows only while options.enabled is set.
 */
public class RateDialog {
    public final CloneableOptions options = new CloneableOptions();
    public final boolean cancelable;
    public final boolean canceledOnTouchOutside;

    public RateDialog(Activity activity, boolean cancelable, boolean canceledOnTouchOutside) {
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void show(Activity activity, RateFlow.RateCallback callback) {
        if (!options.enabled || !AdUtils.isActivityAlive(activity)) {
            return;
        }
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        // Kept at its own width: stretched to the dialog's width it would draw more stars than it has.
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setView(frame)
                .setPositiveButton(R.string.rate_submit, (d, which) -> {
                    options.count = (int) ratingBar.getRating();
                    callback.onRate(options.count);
                })
                .setNegativeButton(R.string.rate_later, null)
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
