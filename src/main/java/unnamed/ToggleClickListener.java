/*
 * One listener per FAQ row, built with that row's position and passed with the adapter to the
 * static toggleSelection on each tap.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.FAQActivity;

/** Expands the tapped question and collapses the others. */
public class ToggleClickListener implements View.OnClickListener {
    public final FAQActivity.FaqAdapter adapter;
    /**
     * Fixed at creation, so a row needs a new listener whenever its position changes.
     */
    public final int position;

    public ToggleClickListener(FAQActivity.FaqAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FAQActivity.FaqAdapter.toggleSelection(adapter, position);
    }
}
