/*
 * Update listener for the splash progress animator. On each frame it saves the value in the
 * activity's progress field and shows it on the progress bar.
 */
package unnamed;

import android.animation.ValueAnimator;

import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;

/** Moves the splash progress bar with the animator's value. */
public class ProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashActivity activity;

    public ProgressListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an integer animator, such as one from ValueAnimator.ofInt; a float value
        // would throw ClassCastException.
        activity.progress = (Integer) animation.getAnimatedValue();
        activity.progressBar.setProgress(activity.progress);
    }
}
