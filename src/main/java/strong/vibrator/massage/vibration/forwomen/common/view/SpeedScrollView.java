/*
 * Nested scroll view that turns its vertical scroll offset into a speed level from 0 to 5, one
 * level per 20% of the scroll range. When the level changes, it hides the host's hint animation
 * and posts a SpeedUpdateTask carrying the new level and direction to the host's control panel.
 * Levels from 60% up, and upward finger moves at 50% or more of the range, are blocked unless
 * VibrateHelper reports speed control unlocked. scrollToLevel moves the view to a level's offset,
 * and clearing active turns all of this off.
 */
package strong.vibrator.massage.vibration.forwomen.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import unnamed.SpeedScrollListener;
import unnamed.SpeedUpdateTask;
import unnamed.VibrateHelper;

public class SpeedScrollView extends NestedScrollView {
    /**
     * -1 means no level yet, so the first level computed is reported.
     */
    public int speedLevel = -1;
    public boolean active = true;
    public SpeedListener listener;
    public float touchStartY;
    public float lastTouchY;
    public boolean hasDragged;

    public SpeedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int oldx, int oldy) {
                try {
                    if (!active) {
                        return;
                    }
                    // Example: a 1000 px range at y = 350 gives 35%, level 2. With the lock on,
                    // any offset at 60% or more returns early, so level 3 then only covers 41 to
                    // 59%.
                    int scrollPercent = toScrollPercent(y);
                    // 滚动超过60%且未解锁时不更新档位
                    if (scrollPercent >= 60 && !VibrateHelper.SingletonHolder.instance.isSpeedControlUnlocked(getContext())) {
                        return;
                    }
                    int level;
                    if (scrollPercent <= 0) {
                        level = 0;
                    } else if (scrollPercent <= 20) {
                        level = 1;
                    } else if (scrollPercent <= 40) {
                        level = 2;
                    } else if (scrollPercent <= 60) {
                        level = 3;
                    } else if (scrollPercent <= 80) {
                        level = 4;
                    } else {
                        level = 5;
                    }
                    // Only a change notifies; scrolling within one band stays silent.
                    if (speedLevel != level) {
                        speedLevel = level;
                        if (listener != null) {
                            // True when the offset grew, meaning the content moved toward higher
                            // levels.
                            boolean moveDown = y - oldy > 0;
                            // The listener must be a SpeedScrollListener; any other type throws
                            // here, and the catch only prints the exception.
                            SpeedScrollListener speedListener = (SpeedScrollListener) listener;
                            speedListener.host.hintAnimation.setVisibility(View.GONE);
                            speedListener.host.controlPanel.post(new SpeedUpdateTask(speedListener, level, moveDown));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Scroll range: the first child's height minus the visible height inside the padding, floored
     * at 0, so the view needs a child. Example: an 800 px view with a 1800 px child gives 1000.
     */
    private int getAllScrollDis() {
        int contentH = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
        int scrollH = getChildAt(0).getMeasuredHeight() - contentH;
        return Math.max(scrollH, 0);
    }

    /**
     * Offset as a whole percent of the range, truncated. With a zero range, the float division at
     * offset 0 gives NaN, which casts to 0.
     */
    public final int toScrollPercent(int scrollDis) {
        float percent = 1.0f * scrollDis / getAllScrollDis();
        return (int) (percent * 100);
    }

    /**
     * speedLevel is set before scrolling, so the scroll callback computes the same level and posts
     * no update. Example: level 3 on a 1000 px range scrolls to 600, and a level outside 1 to 5
     * scrolls to 0.
     */
    public void scrollToLevel(int level) {
        speedLevel = level;
        int percent = 0;
        if (level == 1) {
            percent = 20;
        } else if (level == 2) {
            percent = 40;
        } else if (level == 3) {
            percent = 60;
        } else if (level == 4) {
            percent = 80;
        } else if (level == 5) {
            percent = 100;
        }
        scrollTo(0, getAllScrollDis() * percent / 100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When inactive, the event is reported unconsumed and nothing scrolls.
        if (!active) {
            return false;
        }
        // Offset before this event is handled, used for the 50% lock check.
        int currentY = getScrollY();
        boolean isTouchable = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                hasDragged = false;
                // 按下后继续按移动处理
            case MotionEvent.ACTION_MOVE:
                lastTouchY = ev.getY();
                // Negative when the finger has moved up from where it went down; the first 8 px of
                // upward movement are never blocked.
                float dif = lastTouchY - touchStartY;
                // 手指向下滑动不限制，向上滑动时检查是否锁定
                if (dif < -8.0f) {
                    int percent = toScrollPercent(currentY);
                    if (percent >= 50) {
                        // 滚动超过50%且未解锁时拦截触摸
                        if (!VibrateHelper.SingletonHolder.instance.isSpeedControlUnlocked(getContext())) {
                            isTouchable = false;
                        }
                    }
                }
                if( Math.abs(dif) > 10f && !hasDragged ) {
                    hasDragged = true;
                }
                break;
            default:
                touchStartY = lastTouchY = 0;
                break;
        }
        // Every event that gets past the active check keeps the parent from intercepting, so the
        // parent does not take over this view's drags.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (isTouchable) {
            try {
                return super.onTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Blocked events, and events whose handling threw, report not consumed.
        return false;
    }

    /**
     * Example: a 5000 px/s fling starts at 500 px/s, so a fling crosses fewer levels.
     */
    @Override
    public void fling(int y) {
        // 传入值缩小为十分之一
        super.fling(y / 10);
    }

    public void setActive(boolean a) {
        active = a;
    }

    public void setOnSpeedListener(SpeedListener l) {
        listener = l;
    }

    public interface SpeedListener {
    }
}
