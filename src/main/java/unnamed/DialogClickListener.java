package unnamed;

import android.app.Dialog;
import android.view.View;

/** Success dialog: its top area (0) and OK button (1) both close it. */
public class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogClickListener(int code, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
