/*
 * End listener of the splash logo animation that restarts the activity's translate-back animator,
 * forming a loop.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;

/** After the pause: shake again. Stops once cancelAnimations has hidden the logo. */
public class BounceEndListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;

    public BounceEndListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The loop ends once the logo is not visible or the activity is finishing, so no animator
        // restarts on a closing screen.
        if (activity.logoView.getVisibility() == View.VISIBLE && !activity.isFinishing()) {
            activity.translateBackAnimator.start();
        }
    }
}
