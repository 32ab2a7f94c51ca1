/*
 * Built by FeedbackLauncher for the feedback screen; it leaves the base context unchanged and
 * turns a submitted report into an e-mail sent from the stored activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import strong.vibrator.massage.vibration.forwomen.R;

/** The feedback screen's host hooks: its base context, and sending a report by e-mail from the launching activity. */
public class ContextWrapperFactory {
    public final Activity activity;

    public ContextWrapperFactory(Activity activity) {
        this.activity = activity;
    }

    public Context wrap(Context base) {
        return base;
    }

    /**
     * Expects data to hold "descPhotos" as a list of URI strings and "reasons" as a list. The
     * header is the reasons joined by ", ", a newline, then "descript": [A, B] and "hi" give "A,
     * B\nhi".
     */
    public void dataReport(Function0<Unit> callback, long time, String title, HashMap<String, Object> data) {
        ArrayList<Uri> attachments = new ArrayList<>();
        for (Object uri : (List<?>) data.get("descPhotos")) attachments.add(Uri.parse((String) uri));
        String header = TextUtils.join(", ", (List<?>) data.get("reasons")) + "\n" + data.get("descript");
        // The sender gets an empty extra text and the app name and address from resources, and it
        // runs at once on the calling thread.
        new EmailFeedbackSender(new FeedbackParams(new FeedbackContext(activity, header, "", callback),
                activity.getString(R.string.app_name), activity.getString(R.string.feedback_email), attachments)).run();
    }
}
