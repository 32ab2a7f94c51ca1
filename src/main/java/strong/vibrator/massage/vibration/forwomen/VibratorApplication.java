/*
 * Application entry point that publishes itself as the global context and registers activity
 * lifecycle tracking before any screen starts.
 */
package strong.vibrator.massage.vibration.forwomen;

import android.app.Application;

import strong.vibrator.massage.vibration.forwomen.common.utils.ActivityLifecycleManager;

import unnamed.AppGlobals;

public class VibratorApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.appContext = this;
        ActivityLifecycleManager.instance.register(this);
    }
}
