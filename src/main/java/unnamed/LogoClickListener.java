/*
 * Click handler bound to one icon row. It forwards the row's LogoInfo to the adapter's select
 * listener, which does the marking.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.data.LogoInfo;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.ChangeLogoActivity;

/** A launcher icon row: reports it as the chosen one. */
public class LogoClickListener implements View.OnClickListener {
    public final ChangeLogoActivity.LogoAdapter adapter;
    public final LogoInfo logo;

    /**
     * The position argument is not kept; only the LogoInfo identifies the row.
     */
    public LogoClickListener(ChangeLogoActivity.LogoAdapter adapter, int position, LogoInfo logo) {
        this.adapter = adapter;
        this.logo = logo;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so it must be set on the adapter before any row is
        // tapped.
        adapter.listener.onLogoSelected(logo);
    }
}
