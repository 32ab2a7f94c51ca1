/*
 * Abstract base for drawing a progress indicator from a spec. Subclasses draw the frame, the
 * segments between start and end fractions, and the background, and they report their width and
 * height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class ProgressDrawingDelegate<S extends IndicatorSpec> {
    public S spec;
    /**
     * The constructor does not set this field, so it stays null until something else assigns it.
     */
    public AnimatedVisibilityDrawable indicatorHolder;

    public ProgressDrawingDelegate(S spec) {
        this.spec = spec;
    }

    public abstract void drawFrame(Canvas canvas, float drawProgress);

    public abstract void drawSegment(Canvas canvas, Paint paint, float startFraction, float endFraction, int arcColor);

    public abstract void drawBackground(Canvas canvas, Paint paint);

    public abstract int getWidth();

    public abstract int getHeight();
}
