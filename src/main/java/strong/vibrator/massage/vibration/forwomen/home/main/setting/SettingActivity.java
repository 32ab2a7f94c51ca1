/*
 * Builds the settings screen: it binds the row views, attaches one click listener per row and logs
 * a "settings_show" event. A premium row appears only for non-premium users. A native card ad is
 * loaded and shown in adContainer through one shared loader when the "setting_adaptive" config is
 * on and AdUtils.isAdAllowedSafely returns false. The logo shows the icon of the current launcher
 * alias. The activity registers with EventBus in onCreate and unregisters in onDestroy, and opens
 * the same success dialog as the FAQ screen when a feedback result of 601/602 arrives.
 */
package strong.vibrator.massage.vibration.forwomen.home.main.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;
import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.base.BaseStatusBarActivity;
import strong.vibrator.massage.vibration.forwomen.common.iap.EventPremiumStateChanged;

import unnamed.SettingAdCallback;
import unnamed.AdConfigs;
import unnamed.AdUtils;
import unnamed.BackClickListener;
import unnamed.CachedAdLoader;
import unnamed.NativeCardAdLoader;
import unnamed.CustomDialog;
import unnamed.DialogClickListener;
import unnamed.FeedbackClickListener;
import unnamed.IapCache;
import unnamed.LauncherAliasManager;
import unnamed.PremiumChecker;
import unnamed.PremiumClickListener;
import unnamed.PurchaseClickListener;
import unnamed.RateClickListener;
import unnamed.ShareClickListener;
import unnamed.ThemeClickListener;
import unnamed.VibrateHelper;

public class SettingActivity extends BaseStatusBarActivity {


    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public View backButton;
    public View shareButton;
    public View rateButton;
    public View promoBanner;

    public FrameLayout adContainer;
    public View contactButton;
    public TextView versionText;
    public View feedbackButton;
    public ImageView avatarView;
    public View themeButton;
    public View premiumEntry;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void bindViews() {
        backButton = findViewById(R.id.back);
        themeButton = findViewById(R.id.logo_theme_row);
        premiumEntry = findViewById(R.id.premium_row);
        rateButton = findViewById(R.id.rate_row);
        shareButton = findViewById(R.id.share_row);
        promoBanner = findViewById(R.id.promo_banner);
        // The promo banner starts hidden as soon as it is bound; setupContent later only hides it
        // again.
        promoBanner.setVisibility(View.GONE);
        adContainer = findViewById(R.id.ad_layout);
        contactButton = findViewById(R.id.contact_row);
        versionText = findViewById(R.id.version_tv);
        feedbackButton = findViewById(R.id.feedback_row);
        avatarView = findViewById(R.id.iv_logo);

        // The premium row is made visible only when the check returns false; otherwise it keeps
        // its layout visibility.
        if (!new PremiumChecker().check(this, false)) {
            premiumEntry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupContent() {
        super.setupContent();
        AdUtils.logChunked(this, "settings_show", "");

        backButton.setOnClickListener(new BackClickListener(this));
        themeButton.setOnClickListener(new ThemeClickListener(this));
        premiumEntry.setOnClickListener(new PremiumClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));
        promoBanner.setOnClickListener(new PurchaseClickListener(this));
        feedbackButton.setOnClickListener(new FeedbackClickListener(this));
        // The ad block runs only when the remote feature is on and AdUtils.isAdAllowedSafely
        // returns false.
        if (AdConfigs.isFeatureEnabled("setting_adaptive") && !AdUtils.isAdAllowedSafely(SettingActivity.this)) {
            // The shared NativeCardAdLoader instance is created lazily before each use, so every
            // step below sees the same loader.
            if (NativeCardAdLoader.instance == null) {
                NativeCardAdLoader.instance = new NativeCardAdLoader(null);   // 广告管理
            }
            // Every step reads NativeCardAdLoader.instance, so loading, showing and the listener
            // all refer to one shared object. The order is load first, then show into adContainer,
            // then attach the callback.
            CachedAdLoader loader = NativeCardAdLoader.instance;   // 广告管理
            if (loader != null) {
                loader.loadAd(this);  // 广告管理
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

            if (NativeCardAdLoader.instance == null) {
                NativeCardAdLoader.instance = new NativeCardAdLoader(null);   // 广告管理
            }
            CachedAdLoader displayLoader = NativeCardAdLoader.instance;   // 广告管理
            if (displayLoader != null) {
                displayLoader.showAd(this, SettingActivity.this.adContainer);  // 广告管理
                if (NativeCardAdLoader.instance == null) {
                    NativeCardAdLoader.instance = new NativeCardAdLoader(null);  // 广告管理
                }
                CachedAdLoader callbackLoader = NativeCardAdLoader.instance;  // 广告管理
                if (callbackLoader != null) {
                    callbackLoader.listener = new SettingAdCallback(this);  // 广告管理
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // For premium users, or when speed control is unlocked, the banner is hidden.
        boolean isPremium = IapCache.getInstance(this).isPremium();
        if (isPremium) {
            promoBanner.setVisibility(View.GONE);
        } else {
            if (VibrateHelper.SingletonHolder.instance.isSpeedControlUnlocked(this)) {
                promoBanner.setVisibility(View.GONE);
            }
        }
        try {
            int resId = LauncherAliasManager.Holder.INSTANCE.getIconRes(LauncherAliasManager.Holder.INSTANCE.currentAlias);
            // A result of -1 means the alias has no icon, so the layout's default image stays; any
            // failure while looking it up is caught and printed.
            if (resId != -1) {
                avatarView.setImageResource(resId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        AdUtils.finishWithResult(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.setting_status_bg)
                .init();
        // Registration here is paired with unregister in onDestroy, so the activity stops
        // receiving events once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request and result pair opens the success dialog; other results are ignored.
        // Views missing from the dialog layout are skipped.
        if (requestCode == 601 && resultCode == 602) {
            // 成功提交，打开success页弹窗
            CustomDialog dialog = new CustomDialog(this);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.fb_layout_dialog_success);

            View topClickArea = dialog.findViewById(R.id.top_click_view);
            if (topClickArea != null) {
                topClickArea.setOnClickListener(new DialogClickListener(0, dialog));
            }

            View okBtn = dialog.findViewById(R.id.bt_ok);
            if (okBtn != null) {
                okBtn.setOnClickListener(new DialogClickListener(1, dialog));
            }

            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPageTitle() {
        return "\u8bbe\u7f6e\u9875";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventPremiumStateChanged e) {
    }
}
