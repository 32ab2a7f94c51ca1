/*
 * Checks the header item's checked flag first, because toggleSelection flips the state, so a tap
 * on an already collapsed header would open it instead of leaving it shut.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.FAQActivity;

/** The premium header's close button: collapses the header when it is open. */
public class DismissClickListener implements View.OnClickListener {
    public final FAQActivity.FaqAdapter adapter;
    public final int position;

    public DismissClickListener(FAQActivity.FaqAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.items.get(position).checked) FAQActivity.FaqAdapter.toggleSelection(adapter, position);
    }
}
