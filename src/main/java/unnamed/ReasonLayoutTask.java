package unnamed;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;

/** Posted after the reasons list is attached: lays the flexbox rows out again at their final width. */
public class ReasonLayoutTask implements Runnable {
    public final FeedbackActivity activity;

    public ReasonLayoutTask(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getReasonRV().requestLayout();
    }
}
