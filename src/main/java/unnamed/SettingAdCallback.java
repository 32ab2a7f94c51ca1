/*
 * Passes the settings activity, the shared NativeCardAdLoader instance and the activity's
 * adContainer, read at construction, to ContainerAdCallback.
 */
package unnamed;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;

/**
 * Native ad of the settings screen.
 */
public class SettingAdCallback extends ContainerAdCallback {
    public SettingAdCallback(SettingActivity activity) {
        super(activity, NativeCardAdLoader.instance, activity.adContainer);
    }
}
