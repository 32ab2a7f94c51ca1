package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;

/** After a shake: pause (the bounce animator holds the logo still). Stops once cancelAnimations has hidden the logo. */
public class TranslateBackListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;

    public TranslateBackListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.logoView.getVisibility() == View.VISIBLE && !activity.isFinishing()) {
            activity.bounceAnimator.start();
        }
    }
}
