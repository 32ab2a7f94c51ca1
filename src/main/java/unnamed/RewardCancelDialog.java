package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The retry card offered when the user backs out of a rewarded video: a native card and "try
 * again".
 */
public class RewardCancelDialog extends Dialog {
    public final Activity mContext;
    public final View.OnClickListener listener;
    public ImageView closeView;
    public Button tryAgainView;
    public LinearLayout nativeAdLayout;
    public View rootView;
    public ImageView lockImage;
    public TextView descriptionText;

    public RewardCancelDialog(Activity context, View.OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
    }
}
