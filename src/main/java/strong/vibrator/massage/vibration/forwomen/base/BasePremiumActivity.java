package strong.vibrator.massage.vibration.forwomen.base;

import android.app.Activity;
import android.os.Bundle;

import unnamed.MainInterstitialAdManager;
import unnamed.InterstitialAdManager;
import unnamed.PrimaryAdListener;

/** Screen that opens with the main interstitial when one is ready, else loads one (the ad managers skip premium users). */
public abstract class BasePremiumActivity extends BaseStatusBarActivity {

    public void showStartupAd(Activity activity, String from) {
        InterstitialAdManager manager = MainInterstitialAdManager.getInstance();
        if (manager.isReady(activity)) {
            manager.show(activity, new PrimaryAdListener(activity));
        } else {
            manager.load(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && !isFinishing()) {
            showStartupAd(this, getPageTitle());
        }
    }
}
