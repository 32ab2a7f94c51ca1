/*
 * Click action on the vibrator control page that opens SettingActivity. The intent uses the
 * fragment's host activity as its context and is started through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;

public class OpenSettingsAction extends ClickAction {
    public final VibratorControlFragment fragment;

    public OpenSettingsAction(VibratorControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SettingActivity.class));
    }
}
