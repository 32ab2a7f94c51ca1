/*
 * Scroll listener for the feedback photo grid that hides the keyboard as soon as the user starts
 * dragging the grid.
 */
package unnamed;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;
import androidx.recyclerview.widget.RecyclerView;

/** Hides the keyboard when the photo grid is dragged. */
public class PhotoScrollListener extends RecyclerView.OnScrollListener {
    public final FeedbackActivity activity;

    public PhotoScrollListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a user drag triggers this. Settling, programmatic smooth scrolls and going idle
        // leave the keyboard alone.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) AdUtils.hideKeyboard(activity);
    }
}
