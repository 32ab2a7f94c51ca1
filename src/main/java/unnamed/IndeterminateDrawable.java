/*
 * Draws an indeterminate progress indicator by handing the painting to a renderer while an
 * animation state supplies the moving segments. The constructor links the renderer and the
 * animation state back to this drawable. Each draw asks the renderer for a frame, a background,
 * then one segment per animation colour. setVisible resets and starts the animation.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

public final class IndeterminateDrawable<S extends IndicatorSpec> extends IndicatorHolder {
    public BaseRenderer<S> drawingDelegate;
    public IndicatorState<ObjectAnimator> animationState;

    /**
     * Both collaborators get a back-reference to this holder, so each may be used by only one
     * drawable at a time.
     */
    public IndeterminateDrawable(Context context, IndicatorSpec spec, BaseRenderer<S> baseRenderer, IndicatorState<ObjectAnimator> indicatorState) {
        super(context, spec);
        this.drawingDelegate = baseRenderer;
        baseRenderer.indicatorHolder = this;
        this.animationState = indicatorState;
        indicatorState.drawable = this;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect clipBounds = new Rect();
        // Nothing is drawn when the bounds are empty, the drawable is hidden, or the canvas clip
        // is empty.
        if (!getBounds().isEmpty() && isVisible() && canvas.getClipBounds(clipBounds)) {
            canvas.save();
            BaseRenderer<S> baseRenderer = this.drawingDelegate;
            float progress = getProgress();
            // The spec is validated on every draw, before the frame is set up from the current
            // progress.
            baseRenderer.spec.validate();
            baseRenderer.drawFrame(canvas, progress);
            this.drawingDelegate.drawBackground(canvas, this.paint);
            // offsets holds two floats per colour, a start and an end, so three colours use
            // offsets 0 to 5 and segment 1 takes offsets 2 and 3.
            for (int i = 0; i < this.animationState.colors.length; i++) {
                BaseRenderer<S> renderer = this.drawingDelegate;
                Paint paint = this.paint;
                float[] offsets = this.animationState.offsets;
                int offsetIndex = i * 2;
                renderer.drawSegment(canvas, paint, offsets[offsetIndex], offsets[offsetIndex + 1], this.animationState.colors[i]);
            }
            canvas.restore();
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawingDelegate.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.drawingDelegate.getWidth();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisible(visible, restart, animate);
        // A stopped animation is reset before any restart, so it begins again from its initial
        // state.
        if (!isRunning()) {
            this.animationState.resetAnimation();
        }
        float systemAnimatorDurationScale = SystemSettings.getAnimatorDurationScale(this.context.getContentResolver());
        // Starts when it becomes visible and animate is requested, or on API 21 and below when the
        // system animator duration scale is above zero.
        if (visible && (animate || (Build.VERSION.SDK_INT <= 21 && systemAnimatorDurationScale > 0.0f))) {
            this.animationState.startAnimation();
        }
        return changed;
    }
}
