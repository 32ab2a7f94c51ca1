/*
 * Click handler that forwards to the FAQ adapter's feedback dispatch, always passing true.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.FAQActivity;

/** The FAQ's bottom button: opens feedback. */
public class ActionClickListener implements View.OnClickListener {
    public final FAQActivity.FaqAdapter adapter;

    public ActionClickListener(FAQActivity.FaqAdapter adapter, FAQActivity.FaqAdapter.ButtonHolder holder) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchFeedback(true);
    }
}
