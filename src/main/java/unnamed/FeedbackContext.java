package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sending activity, the mail's header and extra text, and the callback run once sent. */
public class FeedbackContext {
    public final Activity activity;
    public final String header;
    public final String extra;
    public final Function0<Unit> callback;

    public FeedbackContext(Activity activity, String header, String extra, Function0<Unit> callback) {
        this.activity = activity;
        this.header = header;
        this.extra = extra;
        this.callback = callback;
    }
}
