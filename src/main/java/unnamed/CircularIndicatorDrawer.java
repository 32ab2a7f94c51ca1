/*
 * Renders a circular progress indicator in a coordinate system set up per frame. drawFrame must
 * run first: it moves the origin to the centre, rotates so zero degrees points up, clips to the
 * indicator box, and stores direction, stroke width, cap size and arc radius scaled by the
 * fraction. drawSegment and drawBackground read those fields to stroke arcs, and drawSegment adds
 * rounded ends through drawRoundedCap.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularIndicatorDrawer extends BaseRenderer<CircularProgressIndicatorSpec> {
    public float arcRadius;
    public float strokeWidth;
    public float trackThickness;
    public int direction = 1;

    public CircularIndicatorDrawer(CircularProgressIndicatorSpec spec) {
        super(spec);
    }

    @Override
    public void drawFrame(Canvas canvas, float fraction) {
        // Half of getWidth(); for spec.g 40 and spec.h 4 this is 24, so the origin lands at the
        // centre of a 48-pixel box.
        float outerRadius = (float)this.spec.g / 2.0F + (float)this.spec.h;
        canvas.translate(outerRadius, outerRadius);
        canvas.rotate(-90.0F);
        float radius = -outerRadius;
        canvas.clipRect(radius, radius, outerRadius, outerRadius);
        CircularProgressIndicatorSpec spec = this.spec;
        // Sign applied to every angle and sweep; any spec.i other than 0 reverses the drawing
        // direction.
        this.direction = spec.i == 0 ? 1 : -1;
        this.strokeWidth = (float)spec.a * fraction;
        this.trackThickness = (float)spec.b * fraction;
        this.arcRadius = (float)(spec.g - spec.a) / 2.0F;
        radius = this.arcRadius;
        // A shrinking stroke keeps one edge fixed: with spec.g 40, spec.a 4 and fraction 0.5 the
        // base radius 18 becomes 19 here, keeping the outer edge at 20, while the branch below
        // gives 17, keeping the inner edge at 16.
        if (this.indicatorHolder.isShowing() && this.spec.e == 2 || this.indicatorHolder.isHiding() && this.spec.f == 1) {
            radius += (float)this.spec.a * (1.0F - fraction) / 2.0F;
        } else if (this.indicatorHolder.isShowing() && this.spec.e == 1 || this.indicatorHolder.isHiding() && this.spec.f == 2) {
            radius -= (float)this.spec.a * (1.0F - fraction) / 2.0F;
        }

        this.arcRadius = radius;
    }

    @Override
    public void drawSegment(Canvas canvas, Paint paint, float startFraction, float endFraction, int color) {
        if (startFraction == endFraction) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(this.strokeWidth);
        float directionFactor = (float)this.direction;
        float startDegrees = 360.0F * startFraction * directionFactor;
        float end = endFraction;
        // A segment that wraps past the start is unwrapped: start 0.9 and end 0.1 become a
        // 72-degree sweep from 324 degrees.
        if (endFraction < startFraction) {
            end = endFraction + 1.0F;
        }

        float sweep = (end - startFraction) * 360.0F;
        float sweepDegrees = sweep * directionFactor;
        float radius = this.arcRadius;
        canvas.drawArc(new RectF(-radius, -radius, radius, radius), startDegrees, sweepDegrees, false, paint);
        // Caps are added only when trackThickness is positive and the arc is not a full ring,
        // which has no ends.
        if (this.trackThickness > 0.0F && Math.abs(sweepDegrees) < 360.0F) {
            paint.setStyle(Paint.Style.FILL);
            float capRadius = this.trackThickness;
            RectF capBounds = new RectF(-capRadius, -capRadius, capRadius, capRadius);
            this.drawRoundedCap(canvas, paint, this.strokeWidth, this.trackThickness, startDegrees, true, capBounds);
            this.drawRoundedCap(canvas, paint, this.strokeWidth, this.trackThickness, startDegrees + sweepDegrees, false, capBounds);
        }

    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint) {
        // Uses the stroke width and radius stored by drawFrame, so it must follow that call in the
        // same frame.
        int color = AdLogger.compositeWithAlpha(this.spec.d, this.indicatorHolder.alpha);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(this.strokeWidth);
        float radius = this.arcRadius;
        canvas.drawArc(new RectF(-radius, -radius, radius, radius), 0.0F, 360.0F, false, paint);
    }

    @Override
    public int getWidth() {
        return this.spec.g + 2 * this.spec.h;
    }

    @Override
    public int getHeight() {
        return this.spec.g + 2 * this.spec.h;
    }

    /**
     * Rotates so the arc end lies on the positive x axis, fills a rectangle across the stroke
     * stopping capRadius short of both edges, then adds quarter discs at the inner and outer
     * corners; side times direction picks which side of the angle they extend to, and save and
     * restore undo the transforms.
     */
    public final void drawRoundedCap(Canvas canvas, Paint paint, float width, float capRadius, float angle, boolean isStart, RectF capBounds) {
        float side;
        if (isStart) {
            side = -1.0F;
        } else {
            side = 1.0F;
        }

        canvas.save();
        canvas.rotate(angle);
        float radius = this.arcRadius;
        float halfWidth = width / 2.0F;
        canvas.drawRect(radius - halfWidth + capRadius, Math.min(0.0F, (float)this.direction * side * capRadius), this.arcRadius + halfWidth - capRadius, Math.max(0.0F, side * capRadius * (float)this.direction), paint);
        canvas.translate(this.arcRadius - halfWidth + capRadius, 0.0F);
        canvas.drawArc(capBounds, 180.0F, -90.0F * side * (float)this.direction, true, paint);
        canvas.translate(width - 2.0F * capRadius, 0.0F);
        canvas.drawArc(capBounds, 0.0F, 90.0F * side * (float)this.direction, true, paint);
        canvas.restore();
    }
}
