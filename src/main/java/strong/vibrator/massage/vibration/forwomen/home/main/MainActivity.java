/*
 * Hosts a two-page home screen and carries the app-wide setup and teardown around it. onCreate
 * captures any saved vibration state and binds the music service. initData then reconciles the
 * launcher alias with the stored logo setting, registers a screen-off receiver, reinitialises the
 * shared VibrateHelper, reapplies saved state and builds the pager. onSaveInstanceState sets
 * savingState, and onDestroy uses it to choose between only dropping the receiver and fully
 * resetting the shared vibration, purchase, ad and music singletons.
 */
package strong.vibrator.massage.vibration.forwomen.home.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.base.BasePremiumActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;
import strong.vibrator.massage.vibration.forwomen.music.player.MusicPlayService;

import unnamed.PrimaryAdListener;
import unnamed.AdLoader;
import unnamed.AdConfigs;
import unnamed.MainInterstitialAdManager;
import unnamed.AdUtils;
import unnamed.ActivityStack;
import unnamed.Analytics;
import unnamed.BannerAdManager;
import unnamed.DebugLogger;
import unnamed.HomePagerAdapter;
import unnamed.IapStatus;
import unnamed.LauncherAliasManager;
import unnamed.MusicDataManager;
import unnamed.MusicEventBus;
import unnamed.PageChangeListener;
import unnamed.PageContract;
import unnamed.PatternCatalog;
import unnamed.PrefUtils;
import unnamed.PrefsHelper;
import unnamed.VibrateHelper;
import unnamed.WeakHandler;

public class MainActivity extends BasePremiumActivity implements PageContract {
    public static final int INITIAL_PAGE = 0;
    public ViewPager2 pager;
    public View headerView;
    public HomePagerAdapter pagerAdapter;
    /**
     * Constructing a receiver overwrites the static handler in ScreenOffReceiver, so only the
     * latest instance's handler is reachable.
     */
    public ScreenOffReceiver screenOffReceiver;
    /**
     * Set together with the four saved* fields in onCreate when a bundle exists; initData reads
     * them once and clears the pattern fields afterwards.
     */
    public boolean hasSavedState;
    public String savedPatternType;
    public int savedPatternSpeed;
    public boolean savedRandomPattern;
    public boolean savedVibrateStatus;
    public boolean isNewUser;
    /**
     * True from onSaveInstanceState until the next onResume, so a destroy that follows a state
     * save keeps the VibrateHelper state for the recreated activity.
     */
    public boolean savingState = false;
    /**
     * Written to the bundle under mCurrentPosition and read back in onCreate; initData opens the
     * pager on this index.
     */
    public int currentPosition = 0;
    public boolean restored = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
    
    @Override
    public void initViews() {
        pager = findViewById(R.id.fragment_container);
        headerView = findViewById(R.id.tv_main);
    }
    
    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing or false is_new_user extra leaves isNewUser false, so showStartupAd takes the
        // base-class path.
        if (intent != null && getIntent().getBooleanExtra("is_new_user", false)) {
            isNewUser = true;
        }

        // Detect which launcher alias is currently enabled
        LauncherAliasManager aliasManager = LauncherAliasManager.Holder.INSTANCE;
        try {
            aliasManager.packageManager = getPackageManager();
            // The default alias is also the fallback when none of the listed aliases is explicitly
            // enabled.
            aliasManager.defaultAlias = "strong.vibrator.massage.vibration.forwomen.splash.main";
            aliasManager.aliases.clear();
            aliasManager.aliases.add("strong.vibrator.massage.vibration.forwomen.splash.main");
            aliasManager.aliases.add("strong.vibrator.massage.vibration.forwomen.splash.simple_calculator");
            aliasManager.aliases.add("strong.vibrator.massage.vibration.forwomen.splash.files");
            aliasManager.aliases.add("strong.vibrator.massage.vibration.forwomen.splash.compass");
            String currentAlias = aliasManager.defaultAlias;
            // Takes the first alias in list order whose state is COMPONENT_ENABLED_STATE_ENABLED.
            // An alias left in the default state does not match, so the loop can find nothing and
            // currentAlias keeps the default.
            for (String alias : aliasManager.aliases) {
                ComponentName name = new ComponentName(this, alias);
                if (aliasManager.packageManager.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    currentAlias = alias;
                    break;
                }
            }
            aliasManager.currentAlias = currentAlias;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Switch back to the default launcher alias when logo changes are not allowed
        boolean restoreDefaultAlias;
        try {
            // A switch is considered only when a non-default alias is active; otherwise
            // restoreDefaultAlias stays false.
            if (!TextUtils.equals(aliasManager.currentAlias, aliasManager.defaultAlias)) {
                IapStatus iapStatus = IapStatus.Holder.INSTANCE;
                // A logoStatus of 0 means not yet read. In that case, stored change_logo_status
                // "0" or empty gives 1, which keeps the alias, and any other value gives -1. If
                // reading throws, logoStatus stays 0, and that also counts as not 1.
                if (iapStatus.logoStatus == 0) {
                    try {
                        String value = PrefsHelper.getInstance(null).getString("change_logo_status", "0");
                        iapStatus.logoStatus = !TextUtils.isEmpty(value) && !TextUtils.equals("0", value) ? -1 : 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                restoreDefaultAlias = iapStatus.logoStatus != 1;
            } else {
                restoreDefaultAlias = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            restoreDefaultAlias = false;
        }
        // Enabling the default before disabling the current alias keeps at least one launcher
        // entry enabled at each step. All activities are then finished.
        if (restoreDefaultAlias) {
            aliasManager.enableComponent(new ComponentName(this, aliasManager.defaultAlias));
            aliasManager.disableComponent(new ComponentName(this, aliasManager.currentAlias));
            ActivityStack.getInstance().finishAll();
        }

        Analytics.logEvent(this, "app_open", new String[0], new String[0]);
        // Registered on every initData, including after recreation, which is why onDestroy
        // unregisters it in both branches.
        screenOffReceiver = new ScreenOffReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, filter);
        final IapStatus iapStatus = IapStatus.Holder.INSTANCE;
        // 1 or -1 from checkStatus; onDestroy resets it to 0.
        iapStatus.status = iapStatus.checkStatus(this) ? 1 : -1;

        VibrateHelper vibrateHelper = VibrateHelper.SingletonHolder.instance;
        try {
            DebugLogger.log("\nVibrateHelper initVibrate cancelVibrator:");
            // Stops any vibration left from an earlier activity before the singleton's fields are
            // reset to defaults.
            vibrateHelper.cancelVibration();
            vibrateHelper.patternRepository = new PatternCatalog();
            vibrateHelper.patternRepository.loadPatterns(this);
            // Assumes getPatternList returns a non-empty list; an empty list throws here and the
            // catch skips the remaining setup.
            vibrateHelper.currentPattern = vibrateHelper.getPatternList(this).get(0);
            vibrateHelper.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrateHelper.speed = 0;
            vibrateHelper.vibrating = false;
            vibrateHelper.wasVibrating = false;
            vibrateHelper.randomMode = false;
            // Unlocked pattern types come from preferences as one string and default to empty.
            vibrateHelper.unlockedPatternTypes = PrefUtils.getString(this, "vibrator_pattern_unlock", "");
            if (iapStatus.clIapStatus == 0) {
                try {
                    String value = PrefsHelper.getInstance(null).getString("vib_cl_iap_status", "1");
                    // Stored vib_cl_iap_status "1" or empty maps to -1, and any other value to 1.
                    // Example: the default "1" gives -1, so the next check calls unlockAll unless
                    // isAllUnlocked already reports true.
                    iapStatus.clIapStatus = !TextUtils.isEmpty(value) && !TextUtils.equals("1", value) ? 1 : -1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (iapStatus.clIapStatus != 1 && !vibrateHelper.isAllUnlocked(this)) {
                vibrateHelper.unlockAll(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the defaults above, so the restored pattern, random mode and speed replace
        // them. If findPatternByType returns null, nothing is applied and the first pattern stays
        // current.
        if (hasSavedState) {
            PatternInfo pattern = vibrateHelper.findPatternByType(savedPatternType, this);
            if (pattern != null) {
                vibrateHelper.currentPattern = pattern;
                vibrateHelper.randomMode = savedRandomPattern;
                vibrateHelper.speed = savedPatternSpeed;
                if (savedVibrateStatus) {
                    // Vibration resumes only if it was running when the state was saved.
                    vibrateHelper.startVibrator(pattern);
                }
            }
            // Cleared so these values are applied only once.
            this.savedPatternType = "";
            this.savedPatternSpeed = 0;
            this.savedRandomPattern = false;
            this.savedVibrateStatus = false;
        }

        ArrayList<String> pageKeys = new ArrayList<>();
        pageKeys.add("vibrator_control");
        pageKeys.add("vibrator_pattern");
        // The two keys fix the page count at two. hasSavedState is passed through so the adapter
        // can tell a restored launch from a fresh one.
        pagerAdapter = new HomePagerAdapter(this, pageKeys, this, hasSavedState);
        // A limit of 2 covers the only other page, so neither page is dropped when the user swipes
        // between them.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(currentPosition);
        updateStatusBar();
        pager.registerOnPageChangeCallback(new PageChangeListener(this));
    }
    
    @Override
    public void showStartupAd(Activity activity, String from) {
        // isNewUser is cleared before the ad check, so this path runs at most once per activity.
        // If the interstitial is not ready, nothing is shown and the base-class startup ad is not
        // tried either.
        if (isNewUser) {
            isNewUser = false;
            if (MainInterstitialAdManager.instance == null) {
                MainInterstitialAdManager.instance = new MainInterstitialAdManager(null);
            }
            if (MainInterstitialAdManager.instance.isReady(activity)) {
                if (MainInterstitialAdManager.instance == null) {
                    MainInterstitialAdManager.instance = new MainInterstitialAdManager(null);
                }
                MainInterstitialAdManager.instance.show(activity, new PrimaryAdListener(activity));
            }
        } else {
            super.showStartupAd(activity, from);
        }
    }

    public final void updateStatusBar() {
        int currentItem = pager != null ? pager.getCurrentItem() : 0;

        // Page 0 gets base_bg and any other page gets page_bg; both keep light status-bar icons. A
        // null pager counts as page 0.
        if (currentItem == INITIAL_PAGE) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.base_bg)
                .statusBarDarkFont(false)
                .init();
        } else {
            ImmersionBar.with(this)
                .statusBarColor(R.color.page_bg)
                .statusBarDarkFont(false)
                .init();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        int currentPos = pager != null ? pager.getCurrentItem() : 0;

        // Back on page 1 returns to page 0 without finishing. Page 1 can only be reported when the
        // pager is non-null, so the inner check always passes there.
        if (currentPos == 1) {
            if (pager != null) {
                pager.setCurrentItem(INITIAL_PAGE);
                return;
            }
        } else {
            if (VibrateHelper.SingletonHolder.instance.vibrating) {
                // Logged only when leaving while vibration is still running.
                AdUtils.logChunked(this, "app_quit_close", "");
            }
            finish();
        }

        // Reached only on the finish path, because the page-1 branch returns first.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bundle is read before super.onCreate, so any setup the base class runs from onCreate
        // already sees the restored fields.
        if (savedInstanceState != null) {
            hasSavedState = true;
            savedPatternType = savedInstanceState.getString("patternType", "");
            savedPatternSpeed = savedInstanceState.getInt("patternSpeed", 0);
            savedRandomPattern = savedInstanceState.getBoolean("randomPattern", false);
            savedVibrateStatus = savedInstanceState.getBoolean("vibrateStatus", false);
            currentPosition = savedInstanceState.getInt("mCurrentPosition", 0);
            restored = true;
        }

        super.onCreate(savedInstanceState);

        try {
            ImmersionBar.with(this).init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (MusicEventBus.instance == null) {
            MusicEventBus.instance = new MusicEventBus(null);
        }
        MusicEventBus bus = MusicEventBus.instance;
        bus.context = this;
        // BIND_AUTO_CREATE starts MusicPlayService if needed. The connection belongs to the shared
        // MusicEventBus, and onDestroy unbinds it through the same bus.
        bindService(new Intent(this, MusicPlayService.class), bus.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Full teardown happens only when no state save preceded this destroy.
            if (!savingState) {
                if (screenOffReceiver != null) {
                    Handler handler = ScreenOffReceiver.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        // The static handler is nulled after pending screen-off runnables are
                        // removed. A later broadcast then throws inside onReceive, and its catch
                        // absorbs the error.
                        ScreenOffReceiver.handler = null;
                    }
                    unregisterReceiver(screenOffReceiver);
                }
                DebugLogger.log("\nMainActivity  onDestroy destroyVibrate");
                VibrateHelper helper = VibrateHelper.SingletonHolder.instance;
                DebugLogger.log("\nVibrateHelper destroyVibrate cancelVibrator");
                // The VibrateHelper fields go back to stopped, no pattern, zero speed and no
                // random mode.
                helper.cancelVibration();
                helper.currentPattern = null;
                helper.speed = 0;
                helper.randomMode = false;
                helper.vibrating = false;
                helper.wasVibrating = false;
                AdConfigs.clearActivityCachesFull(this);
                try {
                    BannerAdManager adManager = BannerAdManager.getInstance();
                    // The banner loader is destroyed and cleared under the manager's lock, so the
                    // null check and the reset happen as one step.
                    synchronized (adManager) {
                        AdLoader adLoader = adManager.adLoader;
                        if (adLoader != null) {
                            adLoader.destroy();
                            adManager.adLoader = null;
                            BannerAdManager.listener = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                IapStatus iapStatus = IapStatus.Holder.INSTANCE;
                // Zeroing these flags marks them as unread, so the next initData reads
                // change_logo_status and vib_cl_iap_status from preferences again.
                iapStatus.clIapStatus = 0;
                iapStatus.status = 0;
                iapStatus.logoStatus = 0;
                iapStatus.config = null;
                MusicDataManager.getInstance();
                MusicDataManager.musicList = null;
                if (MusicEventBus.instance == null) {
                    MusicEventBus.instance = new MusicEventBus(null);
                }
                MusicEventBus.instance.unbind(this);
            } else if (screenOffReceiver != null) {
                // A recreated activity registers its own receiver in initData.
                unregisterReceiver(screenOffReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on resume so a later destroy without a preceding save does the full teardown.
        savingState = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Set before anything else so onDestroy sees it even if saving the fields below throws.
        savingState = true;

        try {
            VibrateHelper helper = VibrateHelper.SingletonHolder.instance;
            PatternInfo pattern = helper.currentPattern;
            if (pattern != null) {
                // With no current pattern the key is left out. onCreate then reads "" for it, and
                // initData applies the pattern only if findPatternByType returns non-null.
                outState.putString("patternType", pattern.patternType);
            }

            outState.putInt("patternSpeed", helper.speed);
            outState.putBoolean("randomPattern", helper.randomMode);
            // The running state is saved so initData can call startVibrator again after
            // recreation.
            outState.putBoolean("vibrateStatus", helper.vibrating);
            outState.putInt("mCurrentPosition", currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public String getPageTitle() {
        return "首页";
    }

    public static class ScreenOffReceiver extends BroadcastReceiver implements WeakHandler.Callback {
        public static WeakHandler<ScreenOffReceiver> handler;

        public ScreenOffReceiver() {
            // Each new receiver replaces the shared static handler. onDestroy clears it only on
            // full teardown.
            handler = new WeakHandler<>(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only ACTION_SCREEN_OFF is handled; the work is deferred by 50 ms through the
                // handler.
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VibrateHelper helper = VibrateHelper.SingletonHolder.instance;
                            // The running flag is read before cancelVibration. Vibration that was
                            // running is cancelled and then restarted with the same current
                            // pattern, while stopped vibration stays stopped.
                            boolean isVibrating = helper.vibrating;
                            DebugLogger.log("\nMainActivity ACTION_SCREEN_OFF cancelVibrator:");
                            helper.cancelVibration();
                            if (isVibrating) {
                                helper.startVibrator(helper.currentPattern);
                            }
                        }
                    }, 50L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message message) {
        }
    }
}
