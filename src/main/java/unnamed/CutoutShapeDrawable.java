/*
 * Draws a Material shape and then erases a rectangle from it, leaving a see-through hole. The
 * erase uses a DST_OUT paint, so it needs an offscreen target: a hardware layer on the host view,
 * or a saved canvas layer when no view hosts the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.shape.ShapeAppearanceModel;

public class CutoutShapeDrawable extends MaterialShapeDrawable {
    /**
     * Flag 1 turns on anti-aliasing; with DST_OUT only the paint's alpha matters, so the opaque
     * color clears fully.
     */
    public final Paint clearPaint = new Paint(1);
    public final RectF bounds;
    public int saveLayerId;

    public CutoutShapeDrawable() {
        this(null);
    }

    public void setRectBounds(float left, float top, float right, float bottom) {
        // Invalidates only when a coordinate actually changes, so setting the same bounds again
        // causes no redraw.
        if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            if (view.getLayerType() != 2) {
                view.setLayerType(2, null);
            }
        } else {
            saveLayerId = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null);
        }
        super.draw(canvas);
        // Drawn after super.draw so the hole is cut from the finished shape.
        canvas.drawRect(bounds, clearPaint);
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(saveLayerId);
        }
    }

    public CutoutShapeDrawable(ShapeAppearanceModel model) {
        super(model == null ? new ShapeAppearanceModel() : model);
        clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        clearPaint.setColor(-1);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bounds = new RectF();
    }
}
