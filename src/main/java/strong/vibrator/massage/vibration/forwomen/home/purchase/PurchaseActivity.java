/*
 * Shows the purchase screen by placing one PurchaseFragment in the purchase_view_pager container
 * and passing it the launching intent's iap_type_key and pattern_type_key extras as arguments. The
 * back key is offered first to that fragment's reward video manager, which can show a retry card
 * and swallow the press. Otherwise the activity closes with a scale-out exit animation.
 */
package strong.vibrator.massage.vibration.forwomen.home.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.base.BaseStatusBarActivity;

import unnamed.PurchaseFragment;
import unnamed.RewardVideoManager;

public class PurchaseActivity extends BaseStatusBarActivity {

    public static final int DEFAULT_TAB = 0;

    @Override
    public int getLayoutId() {
        return R.layout.m_activity_purchase;
    }

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        try {
            Fragment fragment = new PurchaseFragment();
            Intent intent = getIntent();
            // With no intent the fragment gets no arguments at all. A missing extra is still
            // copied, as a null string.
            if (intent != null) {
                Bundle args = new Bundle();
                args.putString("iap_type_key", intent.getStringExtra("iap_type_key"));
                args.putString("pattern_type_key", intent.getStringExtra("pattern_type_key"));
                fragment.setArguments(args);
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace leaves this fragment as the only one in the container, which onKeyDown
            // relies on when it reads the first fragment.
            transaction.replace(R.id.purchase_view_pager, fragment);

            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs right after super.finish so this exit animation takes the place of the default one.
        // The 0 means no enter animation for the screen beneath.
        overridePendingTransition(0, R.anim.m_scaling_out_from_center);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.mAllPageBackgroundColor).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only the first attached fragment is checked. An empty list or a different fragment type
        // falls through to the default back handling.
        if (fragments.size() > 0) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof PurchaseFragment) {
                PurchaseFragment purchaseFragment = (PurchaseFragment) fragment;
                RewardVideoManager rewardVideoManager = purchaseFragment.rewardVideoManager;
                boolean isShow = false;
                if (rewardVideoManager != null)
                    isShow = rewardVideoManager.showRetryCard();
                // Returning true consumes the back press, so the activity stays open while the
                // retry card is shown.
                if (isShow)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
