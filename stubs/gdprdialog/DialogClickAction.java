// Stand-in for the maker's GDPR consent library (not served): the sheet's buttons.
// 0 closes it; 1 (settings, close) keeps ads non-personalized; 2 (start) allows personalized ads.
package gdprdialog;

import android.app.Dialog;
import android.view.View;

import gdpr.GdprHelper;

public class DialogClickAction implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public DialogClickAction(Dialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action != 0) GdprHelper.savePersonalized(dialog.getContext(), action == 2);
        dialog.dismiss();
    }
}
