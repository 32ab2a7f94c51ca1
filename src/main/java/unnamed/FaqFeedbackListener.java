/*
 * On tap calls the FAQ adapter's dispatchFeedback with true, and the adapter decides what follows;
 * the listener keeps only the adapter.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.FAQActivity;

/** The premium header's feedback button. */
public class FaqFeedbackListener implements View.OnClickListener {
    public final FAQActivity.FaqAdapter adapter;

    public FaqFeedbackListener(FAQActivity.FaqAdapter adapter, FAQActivity.FaqAdapter.HeaderHolder holder) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchFeedback(true);
    }
}
