package unnamed;

import android.view.View;

/**
 * The retry card shows its lock picture and text only while no native card fills it.
 */
public class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final RewardCancelDialog dialog;

    public LayoutChangeListener(RewardCancelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int visibility = dialog.nativeAdLayout.getChildCount() > 0 ? View.GONE : View.VISIBLE;
        if (dialog.lockImage.getVisibility() != visibility) {
            dialog.lockImage.setVisibility(visibility);
            dialog.descriptionText.setVisibility(visibility);
        }
    }
}
