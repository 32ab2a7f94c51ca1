/*
 * Click handler for one pattern card. It forwards the card's PatternInfo and its bound position to
 * the adapter's item listener.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;

public class PatternCardClickListener implements View.OnClickListener {
    public final PatternListFragment.PatternAdapter adapter;
    public final PatternInfo item;
    public final int position;

    /**
     * The holder is not kept. The position is fixed when the card is bound, so it can be out of
     * date after the list changes.
     */
    public PatternCardClickListener(PatternListFragment.PatternAdapter adapter, PatternListFragment.PatternAdapter.PatternViewHolder holder, PatternInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(item, position);
    }
}
