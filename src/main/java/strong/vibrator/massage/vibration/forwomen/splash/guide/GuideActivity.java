/*
 * First-launch guide screen with a dark status bar font turned off, so the bar icons stay light.
 */
package strong.vibrator.massage.vibration.forwomen.splash.guide;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.base.BaseActivity;

import unnamed.NewUserFragment;
import unnamed.PreferenceStore;

/** First-launch guide: hosts NewUserFragment and marks the guide as seen. */
public class GuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public void initData() {
        // The flag is set as soon as the screen loads its data, not when the guide finishes.
        PreferenceStore.setBoolean(this, "show_guide_page", true);
        // After recreation the fragment manager restores the fragment itself, so adding only into
        // an empty container avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.guide_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.guide_container, new NewUserFragment()).commit();
        }
    }
}
