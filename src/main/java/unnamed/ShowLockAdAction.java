/*
 * Click handler that, while a vibration is running, opens VibrateLockActivity for a result and
 * passes a bottom margin computed from the fragment's next button.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.home.main.category.VibrateLockActivity;

public class ShowLockAdAction extends ClickAction {
   public final VibratorControlFragment fragment;

   public ShowLockAdAction(VibratorControlFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      // A click while nothing is vibrating does nothing.
      if (VibrateHelper.SingletonHolder.instance.vibrating) {
         // The work runs later through the button's post(), so the height read inside comes from
         // the button's state at that time.
         this.fragment.nextButton.post(new Runnable() {
            @Override
            public void run() {
               try {
                  // The activity may have gone by the time the posted task runs, so it is checked
                  // first.
                  if (AdUtils.isActivityAlive(ShowLockAdAction.this.fragment.getActivity())) {
                     VibratorControlFragment.animEnabled = false;
                     // Margin is button height plus the lock_ad_margin dimension: a 120 px button
                     // with a 16 px dimension gives 136.
                     int bottomMargin = ShowLockAdAction.this.fragment.nextButton.getHeight() + ShowLockAdAction.this.fragment.getResources().getDimensionPixelSize(R.dimen.lock_ad_margin);
                     FragmentActivity activity = ShowLockAdAction.this.fragment.getActivity();
                     Intent intent = new Intent(activity, VibrateLockActivity.class);
                     intent.putExtra("lock_ad_bottom_margin", bottomMargin);
                     // Request code 10001 tags this launch in onActivityResult.
                     activity.startActivityForResult(intent, 10001);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

            }
         });
      }

   }
}
