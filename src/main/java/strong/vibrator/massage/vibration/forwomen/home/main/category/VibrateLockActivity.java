/*
 * Full-screen lock page whose only exit is the enable button: the back key and back press are
 * swallowed, and the button, while the activity is still alive, sets
 * VibratorControlFragment.animEnabled and finishes with a result through AdUtils. When the
 * lock_adaptive feature is on and AdUtils.isAdAllowedSafely returns false, setupViews has the
 * shared NativeCardAdLoader load a native card ad and show it in ad_layout. The bottom margin of
 * ad_layout, applied in initViews, comes from the launching intent.
 */
package strong.vibrator.massage.vibration.forwomen.home.main.category;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.base.BaseStatusBarActivity;

import unnamed.AdConfigs;
import unnamed.AdUtils;
import unnamed.ClickListener;
import unnamed.NativeCardAdLoader;
import unnamed.VibrateLockCallback;
import unnamed.VibratorControlFragment;

public class VibrateLockActivity extends BaseStatusBarActivity {

    public View enableButton;
    public static final int DEFAULT_INDEX = 0;

    public FrameLayout ad_layout;


    @Override
    public void initViews() {
        enableButton = findViewById(R.id.enable);
        ConstraintLayout layout = findViewById(R.id.layout);
        // The container's bottom margin is the intent extra lock_ad_bottom_margin, or 0 when the
        // extra is absent.
        ad_layout = findViewById(R.id.ad_container);
        ((ViewGroup.MarginLayoutParams) ad_layout.getLayoutParams()).bottomMargin = getIntent().getIntExtra("lock_ad_bottom_margin", 0);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // True only when the feature is on and ads are not allowed safely; with the feature on but
        // ads allowed, the container is hidden instead.
        boolean lock_adaptive = AdConfigs.isFeatureEnabled("lock_adaptive") && !AdUtils.isAdAllowedSafely(this);
        if (lock_adaptive) {
            // the shared controller is created lazily on first use
            if (NativeCardAdLoader.instance == null) {
                NativeCardAdLoader.instance = new NativeCardAdLoader(null);
            }
            NativeCardAdLoader.instance.loadAd(this);
            // Each use re-checks the shared instance and replaces a null one before the call.
            if (NativeCardAdLoader.instance == null) {
                NativeCardAdLoader.instance = new NativeCardAdLoader(null);
            }
            NativeCardAdLoader.instance.showAd(this, ad_layout);
            if (NativeCardAdLoader.instance == null) {
                NativeCardAdLoader.instance = new NativeCardAdLoader(null);
            }
            // Ad events go to a VibrateLockCallback bound to this activity.
            NativeCardAdLoader.instance.listener = new VibrateLockCallback(this);
        }else {
            // INVISIBLE, unlike GONE, keeps the container's space in the layout.
            ad_layout.setVisibility(View.INVISIBLE);
        }
        enableButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (AdUtils.isActivityAlive(VibrateLockActivity.this)) {
                    VibratorControlFragment.animEnabled = true;
                    AdUtils.finishWithResult(VibrateLockActivity.this);
                }
            }
        });
    }

    @Override
    public String getEventName() {
        return "\u70b9\u51fb\u8fdb\u5165\u632f\u52a8\u9501\u5c4f\u65f6";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vibrate_lock;
    }

    @Override public void onDestroy() {
        super.onDestroy();}
    /**
     * Returning false for back skips super.onKeyDown, and onBackPressed is empty, so back does
     * nothing here.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) return false;

        return super.onKeyDown(keyCode,event);
    }

    @Override public void onBackPressed() {}

}
