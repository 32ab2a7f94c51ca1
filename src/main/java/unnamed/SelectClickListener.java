package unnamed;

import android.view.View;

/** A row of the photo source chooser: closes it and passes the row's code on. */
public class SelectClickListener implements View.OnClickListener {
    public final int code;
    public final FeedbackSelectDialog dialog;

    public SelectClickListener(int code, FeedbackSelectDialog dialog) {
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onSelected(code);
    }
}
