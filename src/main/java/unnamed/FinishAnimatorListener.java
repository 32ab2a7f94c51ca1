package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;

/** When the bar has filled to 100 (not when a restart cancels it), leaves the splash. */
public class FinishAnimatorListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;
    public boolean canceled;

    public FinishAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            activity.cancelAnimations();
            activity.navigateToNext();
        }
    }
}
