package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;

/** The logo has jumped aside: start the shake. Stops once cancelAnimations has hidden the logo. */
public class TranslateStartListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;

    public TranslateStartListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.logoView.getVisibility() == View.VISIBLE && !activity.isFinishing()) {
            activity.translateBackAnimator.start();
        }
    }
}
