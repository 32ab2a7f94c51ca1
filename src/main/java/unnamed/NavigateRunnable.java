/*
 * Runnable that moves the splash screen on by calling its navigateToNext. It runs on whatever
 * thread or handler it is posted to.
 */
package unnamed;

import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;

public class NavigateRunnable implements Runnable {
    public final SplashActivity activity;

    public NavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateToNext();
    }
}
