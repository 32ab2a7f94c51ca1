/*
 * Forwards each animation frame's value to an AnimatedBackground. The AppBarLayout argument is not
 * kept.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

public class OffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimatedBackground offsetHandler;

    public OffsetListener(AppBarLayout appBarLayout, AnimatedBackground offsetHandler) {

        this.offsetHandler = offsetHandler;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, such as those from ValueAnimator.ofFloat, or
        // this cast throws ClassCastException.
        offsetHandler.applyAnimatedValue((Float) animation.getAnimatedValue());
    }
}
