/*
 * Runs the launch screen. It counts app starts, initializes the ad SDK, and then takes one of two
 * paths. Either it plays a logo animation with a timed progress bar while a splash interstitial
 * loads, or, when splash ads are off, it shows a static logo and moves on after 500 ms. The bar
 * climbs to 95 over the timeout less one second. startProgressAnimation, reached from the ad
 * callbacks or from the timeout, carries it to 100 in one second. navigateToNext then opens the
 * guide screen or the main screen.
 */
package strong.vibrator.massage.vibration.forwomen.splash;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.base.BaseActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity;
import strong.vibrator.massage.vibration.forwomen.splash.guide.GuideActivity;

import unnamed.AdConfigs;
import unnamed.AdSdk;
import unnamed.AdUtils;
import unnamed.BounceEndListener;
import unnamed.FinishAnimatorListener;
import unnamed.InterstitialAdManager;
import unnamed.LottieListener;
import unnamed.NavigateRunnable;
import unnamed.NoticeCallback;
import unnamed.NoticeDialog;
import unnamed.PreferenceStore;
import unnamed.ProgressListener;
import unnamed.SplashAdConfig;
import unnamed.SplashInterstitialAdManager;
import unnamed.TranslateBackListener;
import unnamed.TranslateStartListener;
import unnamed.UserStatus;
import unnamed.WeakHandler;

public class SplashActivity extends BaseActivity implements WeakHandler.Callback {

    public static final int DEFAULT_PROGRESS = 0;
    public ImageView logoView;
    public ImageView fallbackView;
    public LottieAnimationView splashAnimation;
    public ProgressBar progressBar;
    public ObjectAnimator translateAnimator;
    public ObjectAnimator translateBackAnimator;
    public ObjectAnimator bounceAnimator;
    public ValueAnimator progressAnimator;
    public WeakHandler<SplashActivity> handler;
    public Animator.AnimatorListener startListener;
    public Animator.AnimatorListener backListener;
    public Animator.AnimatorListener endListener;
    public InterstitialAdManager.AdCallback adListener = new InterstitialAdManager.AdCallback() {
        /**
         * The loaded ad is shown over the splash at once; its dismissal finishes the progress, and
         * one that cannot show does too.
         */
        @Override
        public void onAdLoaded(boolean loaded) {
            // A load result of false, or an activity that is no longer alive, does nothing here,
            // and the timeout still completes the progress.
            if (loaded && AdUtils.isActivityAlive(SplashActivity.this)) {
                SplashInterstitialAdManager.instance.show(SplashActivity.this, shown -> {
                    if (!shown) startProgressAnimation();
                });
            }
        }

        @Override
        public void onAdClosed() {
            startProgressAnimation();
        }

        @Override
        public void onAdFailed() {
            startProgressAnimation();
        }
    };
    /**
     * progress is the value from which startProgressAnimation begins its final run.
     */
    public int progress = DEFAULT_PROGRESS, timeoutCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.m_activity_splash;
    }

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public void initViews() {
        logoView = findViewById(R.id.logo_view);
        fallbackView = findViewById(R.id.fallback_logo);
        splashAnimation = findViewById(R.id.splash_animation);
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    public void initData() {
        // Below 10 MB of free storage, only a notice dialog is shown. The rest of setup, including
        // creating the handler, is skipped, so handler stays null.
        if (AdUtils.getAvailableStorageMb() < 10.0F) {
            NoticeCallback noticeCallback = new NoticeCallback(this);
            Dialog dialog = new NoticeDialog(this, noticeCallback);
            if (!isFinishing() && !isDestroyed()) {
                dialog.show();
            }
            return;
        }
        try {
            // API levels 21 to 23 draw the Lottie animation in software mode. Other versions keep
            // the default render mode.
            if (android.os.Build.VERSION.SDK_INT == 21 || android.os.Build.VERSION.SDK_INT == 22 || android.os.Build.VERSION.SDK_INT == 23)
                splashAnimation.setRenderMode(RenderMode.SOFTWARE);
            splashAnimation.enableMergePathsForKitKatAndAbove(true);
            // The splash animation loops until it is cancelled.
            splashAnimation.setRepeatCount(ValueAnimator.INFINITE);
            splashAnimation.setAnimation("lottie/splash_anim.json");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化SDK
        AdSdk.Config config = new AdSdk.Config();
        config.adUrl = "https://ad.sample-host.example/vibrator";
        config.adType = 17;
        config.publisherId = "pub-0000000000000000";
        // A failed SDK init is only logged, and the splash flow continues.
        try {
            AdSdk.init(SplashActivity.this, config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        handler = new WeakHandler<>(this);

        SplashAdConfig splashConfig = SplashAdConfig.getInstance();

        // A state of -1 triggers init before state is read.
        if (splashConfig.state == -1) {
            splashConfig.init(SplashActivity.this);
        }

        // Splash ads run only when state is not 1 and AdConfigs.canShowBanner also allows them.
        boolean isEnable = splashConfig.state != 1;

        isEnable = isEnable && AdConfigs.canShowBanner(this);

        if (isEnable) {
            SplashAdConfig timeoutConfig = SplashAdConfig.getInstance();

            if (timeoutConfig.timeoutMs == -1) {
                timeoutConfig.init(this);
            }

            long durationValue = timeoutConfig.timeoutMs;
            // If timeoutMs is still -1 after init, 10000 ms is used.
            long timeout = durationValue == -1 ? 10000 : durationValue;

            if (SplashInterstitialAdManager.instance == null) {
                SplashInterstitialAdManager.instance = new SplashInterstitialAdManager(null);
            }
            InterstitialAdManager adManager = SplashInterstitialAdManager.instance;
            // The listener is set before load so that an immediate result already reaches this
            // activity.
            adManager.listener = adListener;
            adManager.load(this);

            try {
                splashAnimation.playAnimation();

                LottieListener listener = new LottieListener
                        (this);

                splashAnimation.
                        addAnimatorListener(listener);

                int width =
                        getResources().getDimensionPixelSize(R.dimen.m_100_900_puxiel);

                // A zero duration with a 500 ms delay jumps the logo to +width half a second in.
                translateAnimator = ObjectAnimator.ofFloat(logoView, "translationX", 0.0f, width);
                translateAnimator.setDuration(0L);
                translateAnimator.setStartDelay(500L);
                translateAnimator.start();

                // Runs from width to -width in 100 ms, then once in reverse, ending back at width.
                translateBackAnimator = ObjectAnimator.ofFloat(logoView, "translationX", width, -width);
                translateBackAnimator.setDuration(100L);
                translateBackAnimator.setRepeatCount(1);

                translateBackAnimator.setRepeatMode(ObjectAnimator.REVERSE);

                // Animates from 0 to 0, so it moves nothing and acts as a 400 ms pause run twice,
                // 800 ms in all.
                bounceAnimator = ObjectAnimator.ofFloat(logoView, "translationX", 0.0f, 0.0f);
                bounceAnimator.setRepeatCount(1);

                bounceAnimator.setDuration(400L);
                // These listeners are the only hooks this class puts on the three logo animators,
                // and cancelAnimations removes them again.
                startListener = new TranslateStartListener(this);
                translateAnimator.addListener(startListener);
                backListener = new TranslateBackListener(this);

                translateBackAnimator.addListener(backListener);
                endListener = new BounceEndListener(this);

                bounceAnimator.addListener(endListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With the default timeout of 10000 ms, the bar runs from 0 to 95 over 9000 ms.
            progressAnimator = ValueAnimator.ofInt(0, 95);
            progressAnimator.setDuration(timeout - 1000L);
            progressAnimator.addUpdateListener(new ProgressListener
                    (this));
            progressAnimator.start();
            // Fires at the same moment the bar reaches 95 and starts the finishing run, whether or
            // not an ad has answered.
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    startProgressAnimation();
                }
            }, timeout - 1000L);

        } else {
            splashAnimation.setVisibility(View.INVISIBLE);
            logoView.setVisibility(View.GONE);

            fallbackView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            // With splash ads off, the static logo is shown and the next screen is reached after
            // 500 ms.
            handler.postDelayed(new NavigateRunnable
                    (this), 500);
        }

    }

    @Override
    public boolean handleDuplicateLaunch() {
        // Same check as at the start of onCreate. When this activity is not the task root, a
        // launcher MAIN intent closes this copy and returns true.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return true;
                }
            }
        }
        return false;
    }

    public final void navigateToNext() {
        try {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            Intent intent;
            // The flag defaults to false, so the guide screen opens until the flag is set. Once it
            // is set, MainActivity opens with intent_app_from set to true.
            if (PreferenceStore.getBoolean(this, "show_guide_page", false)) {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("intent_app_from", true);
            } else {
                intent = new Intent(this, GuideActivity.class);
            }
            startActivity(intent);
            // Finishing removes the splash from the back stack.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void startProgressAnimation() {
        if (handler != null) {
            // Removing all callbacks drops the pending timeout post, so that post cannot start the
            // finishing run a second time.
            handler.removeCallbacksAndMessages(null);
        }
        if (null != progressAnimator) {
            if (progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }
        }
        // Starts from the current progress so the bar doesn't jump back. For example, at 40 it
        // animates from 40 to 100 over one second.
        progressAnimator = ValueAnimator.ofInt(progress, 100);
        progressAnimator.setDuration(1000L);
        progressAnimator.addUpdateListener(new ProgressListener(this));
        // FinishAnimatorListener is attached only to this final run, not to the 0-to-95 run.
        progressAnimator.addListener(new FinishAnimatorListener(this));
        progressAnimator.start();

    }

    public final void cancelAnimations() {
        try {
            // Swaps the animated logo for the static one before stopping the animators.
            splashAnimation.setVisibility(View.INVISIBLE);
            logoView.setVisibility(View.GONE);

            fallbackView.setVisibility(View.VISIBLE);

            translateBackAnimator.cancel();
            bounceAnimator.cancel();
            splashAnimation.cancelAnimation();

            // Detaching the listeners means none of them fires for these animators after this
            // point.
            if (null != translateAnimator) {
                if (null != startListener) {
                    translateAnimator.removeListener(startListener);
                }
            }
            if (null != translateBackAnimator) {
                if (null != backListener) {
                    translateBackAnimator.removeListener(backListener);
                }
            }
            if (null != bounceAnimator) {
                if (null != endListener) {
                    bounceAnimator.removeListener(endListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher MAIN intent on an activity that is not the task root finishes this copy
        // before any setup, including the start counter below.
        if (!this.isTaskRoot()) {
            Intent intent = this.getIntent();
            if (intent != null) {
                String intentAction = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                    this.finish();
                    return;
                }
            }
        }
        ImmersionBar.with(this).init();
        // The user status is loaded once and then cached in AdUtils.
        if (AdUtils.userStatus == null) {
            AdUtils.userStatus = AdUtils.loadUserStatus(this);
        }

        UserStatus userStatus = AdUtils.userStatus;
        // Each start increments startIndex and stores it as JSON under app_user_status, and
        // startIndex is the only key written to that JSON.
        ++userStatus.startIndex;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startIndex", userStatus.startIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PreferenceStore.putString(this, "app_user_status", jsonObject.toString());

        // Logs the device model, manufacturer, brand, release, device and board at error level.
        android.util.Log.e("hcq", "build:" + android.os.Build.MODEL + "," + android.os.Build.MANUFACTURER + "," + android.os.Build.BRAND + "," + android.os.Build.VERSION.RELEASE + "," + android.os.Build.DEVICE + "," + android.os.Build.BOARD);
        // Logs whether the model equals a fixed model string and whether getOsVersion returned a
        // non-empty value.
        android.util.Log.e("hcq", "isrealme11:" + TextUtils.equals(android.os.Build.MODEL, "RMX3366") + "," + !TextUtils.isEmpty(getOsVersion()));
    }

    private String getOsVersion() {
        String osVersion = null;
        android.util.Log.e("hcq", "getOsVersion start");
        try {
            // android.os.SystemProperties is reached through reflection. Its get method is static,
            // so the Class object passed as the receiver is ignored.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method methodGet = systemProperties.getDeclaredMethod("get", String.class);
            osVersion = (String) methodGet.invoke(systemProperties, "ro.build.version.opporom");
            android.util.Log.e("hcq", "getOsVersion version:" + osVersion);
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.e("hcq", "getOsVersion start error:" + e);
        }
        return osVersion;
    }

    /**
     * Clears the callback on the shared ad manager so a late ad result can't reach this destroyed
     * activity, drops any pending handler posts and stops the progress animation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Creates the shared manager if it is absent so its listener can be cleared without a null
        // check.
        if (SplashInterstitialAdManager.instance == null) {
            SplashInterstitialAdManager.instance = new SplashInterstitialAdManager(null);
        }
        InterstitialAdManager adManager = SplashInterstitialAdManager.instance;
        adManager.listener = null;
        adListener = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    /**
     * Messages sent to the handler are ignored, and this class only posts runnables to it.
     */
    @Override
    public void handleMessage(Message message) {

    }

}
