/*
 * Animator listener that feeds each animated value into a PulseDrawable for one state and requests
 * a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

public class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	public final PulseDrawable pulseDrawable;
	public final PulseDrawable.State state;

	public PulseUpdateListener(PulseDrawable pulseDrawable, PulseDrawable.State state) {
		this.pulseDrawable = pulseDrawable;
		this.state = state;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce Float values; the target is set before the state is updated,
		// then invalidateSelf schedules the redraw.
		final float value = (float) animation.getAnimatedValue();
		pulseDrawable.setTarget(value, state);
		pulseDrawable.updateState(value, state, false);
		pulseDrawable.invalidateSelf();
	}
}
