/*
 * Kotlin function body that checks whether the chosen photos, together with the given uri, stay
 * within 20 MB. It hands the answer to a callback on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Worker-thread body: checks that the photos stay under 20 MB, then reports on the UI thread. */
public class PhotoCheckTask implements Function0<Unit> {
    public final Activity activity;
    public final ArrayList<Uri> list;
    public final Uri uri;
    public final Function1<Boolean, Unit> callback;

    public PhotoCheckTask(Activity activity, ArrayList<Uri> list, Uri uri, Function1<Boolean, Unit> callback) {
        this.activity = activity;
        this.list = list;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        // The helper gets its own copy of the list. The limit is 20 × 1024 × 1024 = 20,971,520
        // bytes.
        boolean ok = FeedbackLogUtils.isWithinSizeLimit(activity, new ArrayList<>(list), uri, 20 * 1024 * 1024);
        // The result is posted to the UI thread, so the callback may touch views.
        activity.runOnUiThread(() -> callback.invoke(ok));
        return Unit.INSTANCE;
    }
}
