/*
 * Applies the icon picked in the logo screen's list through the shared LauncherAliasManager, then
 * finishes the activity whether or not anything changed.
 */
package unnamed;

import android.content.ComponentName;
import android.text.TextUtils;
import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.data.LogoInfo;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.ChangeLogoActivity;

/** Confirms the chosen launcher icon: enables its alias, disables the current one, and closes the screen. */
public class ConfirmClickListener implements View.OnClickListener {
    public final ChangeLogoActivity activity;

    public ConfirmClickListener(ChangeLogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LauncherAliasManager manager = LauncherAliasManager.Holder.INSTANCE;
        for (LogoInfo info : activity.adapter.logos) {
            // Without the equality check, confirming the icon already in use would enable and then
            // disable that same alias, leaving it disabled.
            if (info.select && !TextUtils.equals(info.type, manager.currentAlias)) {
                manager.enableComponent(new ComponentName(activity, info.type));
                // Runs before currentAlias is reassigned, so it disables the alias that was active
                // until now.
                manager.disableComponent(new ComponentName(activity, manager.currentAlias));
                manager.currentAlias = info.type;
            }
        }
        activity.finish();
    }
}
