/*
 * Flips the selected flag of the tapped reason in the activity's ReasonAdapter and redraws just
 * that row.
 */
package unnamed;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;

import com.drojian.alpha.feedbacklib.adapter.ReasonAdapter;
import com.drojian.alpha.feedbacklib.adapter.ReasonType;

/** Tapping a reason toggles its selection. */
public class ReasonItemListener implements ReasonAdapter.OnReasonClickListener {
    public final FeedbackActivity activity;

    public ReasonItemListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReasonClick(int position) {
        ReasonAdapter adapter = activity.getReasonAdapter();
        // Positions outside the list, such as a negative one, are ignored instead of throwing from
        // get.
        if (position < 0 || position >= adapter.reasonList.size()) return;
        ReasonType reason = adapter.reasonList.get(position);
        reason.selected = !reason.selected;
        // Only the changed row is rebound, so the other selections stay as they are.
        adapter.notifyItemChanged(position);
    }
}
