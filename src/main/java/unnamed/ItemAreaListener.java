/*
 * Calls the adapter's static toggleSelection with the holder's adapter position, read at each tap,
 * so it still points at this row after rows above it expand or shift.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.FAQActivity;

/** A question's title area: toggles that question like its arrow. */
public class ItemAreaListener implements View.OnClickListener {
    public final FAQActivity.FaqAdapter adapter;
    public final FAQActivity.FaqAdapter.ItemHolder holder;

    public ItemAreaListener(FAQActivity.FaqAdapter adapter, FAQActivity.FaqAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FAQActivity.FaqAdapter.toggleSelection(adapter, holder.getAdapterPosition());
    }
}
