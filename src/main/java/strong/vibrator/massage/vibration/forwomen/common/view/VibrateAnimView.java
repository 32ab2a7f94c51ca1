/*
 * Draws barCount rounded bars with a gradient fill and a dot on each top, spread evenly across the
 * padded width. While animating, a worker on AnimThreads.EXECUTOR rewrites each bar's height as a
 * sine wave about every 15 ms. After each update it sends an empty message to a Handler whose
 * callback invalidates the view, so drawing happens on the handler's thread. The bars list and the
 * animating flag are shared between those threads, and stopping clears the flag and redraws the
 * bars collapsed to dots at the bottom. onLayout sets the geometry and random starting heights;
 * until the first layout, the list is empty and nothing is drawn.
 */
package strong.vibrator.massage.vibration.forwomen.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import strong.vibrator.massage.vibration.forwomen.R;

import unnamed.AdUtils;
import unnamed.AnimThreads;
import androidx.core.content.ContextCompat;

public class VibrateAnimView extends View {
    public int gradientStartColor;
    public int gradientEndColor;
    public int barColor = 0xffff0000;
    public int barCount;
    /**
     * The worker reads this between frames; clearing it ends the worker loop after its current
     * sleep.
     */
    public volatile boolean animating = false;
    public Paint barPaint;
    public volatile List<Bar> bars;
    public float contentHeight, viewHeight;
    public float cursorX;
    public float barGap;
    public float barWidth;
    public RectF barRect = new RectF();
    public AnimRunnable animRunnable;
    public Paint circlePaint;
    /**
     * Gradients keyed by bar top rounded to 0.01 px; cleared on every layout.
     */
    public Map<Float, LinearGradient> gradientCache = new HashMap<>();
    /**
     * Built with the looper of the thread that constructs the view, so invalidate runs there and
     * not on the worker.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            invalidate();
            return false;
        }
    });

    public VibrateAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VibrateAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取自定义的属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VibrateAnimViewAttr);
        barColor = a.getColor(R.styleable.VibrateAnimViewAttr_barColor, 0xffff0000);
        // Defaults are 4 bars, 5 dp wide, in red.
        barCount = a.getInt(R.styleable.VibrateAnimViewAttr_barCount, 4);
        barWidth = AdUtils.dpToPx(getContext(),
                a.getFloat(R.styleable.VibrateAnimViewAttr_barWidth, 5));
        a.getInt(R.styleable.VibrateAnimViewAttr_barRadius, 40);
        // 回收TypedArray
        a.recycle();

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(barColor);

        bars = new ArrayList<Bar>();

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor( ContextCompat.getColor( getContext(), R.color.colorTextLight) );

        gradientStartColor = ContextCompat.getColor(getContext(), R.color.colorPrimary1);
        gradientEndColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWindow));
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        // The guard keeps repeated calls from starting another loop while one runs; the runnable
        // object is reused.
        if (!animating) {
            animating = true;
            if (animRunnable == null) {
                animRunnable = new AnimRunnable();
            }
            AnimThreads.EXECUTOR.execute(animRunnable);
        }
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        animating = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bars start at the left padding and advance by bar width plus gap.
        cursorX = getPaddingLeft() + 0;
        for (int i = 0; i < bars.size(); i++) {
            float barHeight = bars.get(i).height;
            float startY;
            // While animating, the bar top rises above mid-height by the bar's height, at most
            // contentHeight/4; when stopped, the top sits at viewHeight.
            if (animating) {
                startY = viewHeight / 2 - barHeight;
            } else {
                startY = viewHeight;
            }
            // 构造柱状图的渐变Shader，按起点缓存
            float startYKey = Math.round(startY * 100) / 100f;
            LinearGradient gradient = gradientCache.get(startYKey);
            if (gradient == null) {
                // The gradient is vertical, so for one view height its look depends only on startY,
                // which is why the cache is keyed on startY alone; onLayout clears it.
                gradient = new LinearGradient(cursorX, startYKey, cursorX, viewHeight, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                // Past 200 entries, gradients are still built on each draw but not stored, which
                // bounds the cache size.
                if( gradientCache.size() < 200) {
                    gradientCache.put(startYKey, gradient);
                }
            }
            barPaint.setShader(gradient);

            // 绘制柱状图
            if (animating) {
                barRect.set(cursorX, viewHeight / 2 - bars.get(i).height, cursorX + barWidth, viewHeight);
            } else {
                // Zero-height rect; only the dot drawn below stays visible, resting on the bottom
                // edge.
                barRect.set(cursorX, viewHeight, cursorX + barWidth, viewHeight);
            }
            canvas.drawRoundRect(barRect, barWidth / 2, barWidth / 2, barPaint);
            // 绘制柱状图顶部的圆形标志
            canvas.drawCircle(cursorX + barWidth / 2,
                    (animating ? (viewHeight / 2 - bars.get(i).height) : viewHeight) - barWidth / 2,
                    barWidth / 2, circlePaint);
            cursorX += barWidth + barGap;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bottom of the drawable area; bars extend down to here.
        viewHeight = getHeight() - getPaddingBottom();
        contentHeight = viewHeight - getPaddingTop();
        // Cached gradients end at the old viewHeight.
        gradientCache.clear();
        Random r = new Random();
        List<Bar> fresh = new ArrayList<Bar>();
        for (int i = 0; i < barCount; i++) {
            // 高度的出现范围投影从0.1~1.0
            double height = (r.nextInt(10) + 1) * 0.1;
            fresh.add(new Bar((float) (height * (contentHeight / 4))));
        }
        // Swapped in whole, so the animation thread never walks a list while it is refilled.
        bars = fresh;
        float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Spreads the bars so the first starts at the left padding and the last ends at the right
        // padding. Example: inner width 300 px with 4 bars 15 px wide gives (300 - 60) / 3 = 80 px
        // gaps.
        barGap = (innerWidth - barWidth * barCount) / (barCount - 1);
    }

    public static class Bar {
        public float height;

        public Bar(float h) {
            height = h;
        }
    }

    public class AnimRunnable implements Runnable {
        @Override
        public void run() {
            try {
                if (!animating) {
                    return;
                }
                float phase = 0;
                double step = 0.1;
                while (true) {
                    // phase grows by 0.1 about every 15 ms. The loop normally ends when the flag
                    // clears.
                    if (phase >= Integer.MAX_VALUE) {
                        break;
                    }
                    for (int i = 0; i < bars.size(); i++) {
                        // Each bar is offset by its index in radians, so neighbours move out of
                        // step. Example: bar 0 at phase 0.5 gives |sin 0.5|, about 0.48 of
                        // contentHeight/4.
                        float r = (float) Math.abs(Math.sin(i + phase));
                        bars.get(i).height = (contentHeight / 4) * r;
                    }
                    // The sleep comes before the flag check, so a stop takes effect within one
                    // frame and no further redraw message is sent.
                    Thread.sleep(15);
                    if (!animating) {
                        return;
                    }
                    handler.sendEmptyMessage(0);
                    phase += step;
                }
            } catch (Exception e) {
                // An interrupt during the sleep, or any other exception, ends the loop after
                // printing.
                e.printStackTrace();
            }
        }
    }
}
