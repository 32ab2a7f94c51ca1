// Stand-in for the maker's GDPR consent library (not served): the personalized-ads bottom sheet, opened expanded.
package gdprdialog;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AdsSettingDialog extends BottomSheetDialog {
    public final int sheetHeight;

    public AdsSettingDialog(Activity activity, int sheetHeight) {
        super(activity);
        this.sheetHeight = sheetHeight;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
