/*
 * Receives the icon chosen in the list and sets the select flag on every LogoInfo in the adapter,
 * so that only that row shows as chosen. It then redraws the whole list.
 */
package unnamed;

import strong.vibrator.massage.vibration.forwomen.home.main.data.LogoInfo;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.ChangeLogoActivity;

/** Marks the chosen launcher icon as the only selected row. */
public class LogoChangeListener implements ChangeLogoActivity.LogoAdapter.LogoSelectListener {
    public final ChangeLogoActivity activity;

    public LogoChangeListener(ChangeLogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogoSelected(LogoInfo logo) {
        // The comparison is by reference, so only that very object is marked; an equal copy stays
        // unselected.
        for (LogoInfo info : activity.adapter.logos) {
            info.select = info == logo;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
