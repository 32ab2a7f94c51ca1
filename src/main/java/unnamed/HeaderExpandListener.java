/*
 * Toggles the header through the adapter's static toggleSelection, using the holder's adapter
 * position read at tap time, so the tap still acts on this row after items shift.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.FAQActivity;

/** The premium header's title area: expands or collapses it. */
public class HeaderExpandListener implements View.OnClickListener {
    public final FAQActivity.FaqAdapter adapter;
    public final FAQActivity.FaqAdapter.HeaderHolder holder;

    public HeaderExpandListener(FAQActivity.FaqAdapter adapter, FAQActivity.FaqAdapter.HeaderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FAQActivity.FaqAdapter.toggleSelection(adapter, holder.getAdapterPosition());
    }
}
