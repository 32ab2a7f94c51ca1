package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.alpha.activity.FeedbackActivity;

/** Feedback library dialog in the library's default bottom-dialog theme. */
public class CustomDialog extends AppCompatDialog {
    public CustomDialog(Context context) {
        super(context, FeedbackActivity.Companion.getDefaultTheme());
    }
}
