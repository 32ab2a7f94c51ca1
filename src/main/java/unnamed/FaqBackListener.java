/*
 * Calls the FAQ activity's onBackPressed on tap, so any back handling that activity overrides also
 * applies to this view.
 */
package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.FAQActivity;

/** FAQ back view: leaves like the back key. */
public class FaqBackListener implements View.OnClickListener {
    public final FAQActivity activity;

    public FaqBackListener(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
