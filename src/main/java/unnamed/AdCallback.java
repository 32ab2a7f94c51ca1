package unnamed;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;

/**
 * Native ad of the settings screen.
 */
public class AdCallback extends ContainerAdCallback {
    public AdCallback(SettingActivity activity) {
        super(activity, NativeCardAdLoader.instance, activity.adContainer);
    }
}
