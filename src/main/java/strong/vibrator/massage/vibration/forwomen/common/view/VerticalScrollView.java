/*
 * Nested scroll view that claims each gesture from its parent on touch down. On move, it hands
 * interception back when the down point lies above the host's pattern list, so the parent can take
 * drags that start over the area above that list.
 */
package strong.vibrator.massage.vibration.forwomen.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import unnamed.ScrollTopListener;

public class VerticalScrollView extends NestedScrollView {
    public ScrollCallback callBack;
    public int touchDownY;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = (int) ev.getY();
            // 按下时禁止父容器拦截触摸事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 按下位置在内容视图上方时允许父容器拦截
                if (callBack != null && touchDownY < ((ScrollTopListener) callBack).host.patternList.getTop()) {
                    // callBack must be a ScrollTopListener; with no callBack set, the parent stays
                    // blocked for the whole gesture.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        try {
            // An IllegalArgumentException from the scroll view's own handling is printed, and the
            // event is reported unconsumed.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY,
                                  boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public void setCallBack(ScrollCallback callBack) {
        this.callBack = callBack;
    }

    public interface ScrollCallback {
    }
}
