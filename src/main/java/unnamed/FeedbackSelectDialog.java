package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Photo source chooser (camera, gallery, cancel) of the feedback screen. */
public class FeedbackSelectDialog extends AlertDialog {
    public final FeedbackAttachmentCallback listener;

    public FeedbackSelectDialog(Context context, FeedbackAttachmentCallback listener) {
        super(context);
        this.listener = listener;
    }
}
