/*
 * Sends touch events to a gesture detector, but only for RecyclerView targets.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.FAQActivity;

public class GestureTouchListener implements View.OnTouchListener {
   public final GestureDetector detector;

   public GestureTouchListener(FAQActivity activity, GestureDetector detector) {
      this.detector = detector;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // Other views get false, so the touch is reported as not consumed and they handle it
      // normally.
      return v instanceof RecyclerView ? this.detector.onTouchEvent(event) : false;
   }
}
