/*
 * Only afterTextChanged acts, calling updateSubmitButtons once per edit so the submit state
 * follows the final text; the other two hooks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;

/** Re-checks the submit button on each change of the feedback text. */
public class InputWatcher implements TextWatcher {
    public final FeedbackActivity activity;

    public InputWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitButtons();
    }
}
