/*
 * Adds one to the splash activity's timeoutCount each time the animation starts a new loop. The
 * first play is not counted, only the repeats.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;

/** Counts the loops the splash animation has played. */
public class LottieListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;

    public LottieListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        activity.timeoutCount++;
    }
}
