// Stand-in for the maker's GDPR consent library (not served): a sheet swiped away closes its dialog.
package gdprdialog;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Dialog dialog;

    public SheetStateCallback(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) dialog.dismiss();
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
