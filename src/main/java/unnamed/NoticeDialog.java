/*
 * Alert built entirely in its constructor, with a title, a message and a single OK button. The
 * button has no listener, so tapping it only dismisses the dialog, which triggers the callback.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import strong.vibrator.massage.vibration.forwomen.R;

/** Tells the user that free storage is too low to start. */
public class NoticeDialog extends AlertDialog {

    public NoticeDialog(Context context, NoticeCallback callback) {
        super(context);
        setTitle(R.string.notice_storage_title);
        setMessage(context.getString(R.string.notice_storage_message));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
        // Back presses and outside taps are ignored, so OK is the only way to close it.
        setCancelable(false);
        setOnDismissListener(callback);
    }
}
