/*
 * Starts the capture or pick that matches the photo-source dialog's choice on the feedback
 * activity; codes other than 0 and 1 fall through with no action.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;

/** Photo source chosen: 0 camera, 1 gallery (request 1002), 2 cancel. */
public class FeedbackAttachmentCallback {
    public final FeedbackActivity activity;

    public FeedbackAttachmentCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    public void onSelected(int code) {
        if (code == 0) {
            activity.takePhoto();
        } else if (code == 1) {
            // The pick comes back to the activity's onActivityResult under 1002; if no app handles
            // ACTION_GET_CONTENT, the exception is only printed and nothing opens.
            try {
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1002);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
