package unnamed;

import android.view.View;

/**
 * Buttons of the retry card: 0 closes it, 1 tries the video again.
 */
public class CardClickListener implements View.OnClickListener {
    public final int action;
    public final RewardCancelDialog dialog;

    public CardClickListener(int action, RewardCancelDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (action == 1) {
            dialog.listener.onClick(v);
        }
        dialog.dismiss();
    }
}
