/*
 * Installs a ContextWrapperFactory bound to the caller, builds a ReasonType list from the
 * feedback_reasons array, and starts the feedback activity with its config adapter class, isDark
 * false and the reasons.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;

import com.drojian.alpha.feedbacklib.adapter.FeedbackPageConfigAdapter;
import com.drojian.alpha.feedbacklib.adapter.ReasonType;

import java.util.ArrayList;

import strong.vibrator.massage.vibration.forwomen.R;

/** Opens the feedback screen for result 601; a sent report comes back as 602. */
public class FeedbackLauncher {
    public static void launch(Activity activity) {
        // This static hook is shared by all launches, so each launch rebinds it to its own
        // activity.
        FeedbackActivity.Companion.setWrapperFactory(new ContextWrapperFactory(activity));
        ArrayList<ReasonType> reasons = new ArrayList<>();
        for (String title : activity.getResources().getStringArray(R.array.feedback_reasons)) {
            reasons.add(new ReasonType(title));
        }
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("adapter", FeedbackPageConfigAdapter.class);
        intent.putExtra("isDark", false);
        intent.putExtra("reasonList", reasons);
        activity.startActivityForResult(intent, 601);
    }
}
