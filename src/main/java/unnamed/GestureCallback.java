/*
 * On every scroll event of the FAQ list it calls the activity's checkPremiumItem and returns
 * false, reporting the scroll as not consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.FAQActivity;

/** Scrolling the FAQ list runs the screen's premium-row check. */
public class GestureCallback extends GestureDetector.SimpleOnGestureListener {
    public final FAQActivity activity;

    public GestureCallback(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        activity.checkPremiumItem();
        return false;
    }
}
