/*
 * Drives the app's ad behaviour end to end through real activities: the splash interstitial, the
 * home interstitials, native banner cards, the rewarded unlock, premium purchases and the debug ad
 * config screen. The main looper is paused, so each step moves time forward explicitly with idle.
 * Helpers chain launcher, splash and home to reach each screen. Ad manager singletons and the
 * remote config are reset before every test, and after it the opened activities are torn down,
 * purchases are consumed and the premium and interstitial settings are restored, while an EventBus
 * subscriber records reward events.
 */
package strong.vibrator.massage.vibration.forwomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import strong.vibrator.massage.vibration.forwomen.common.ad.RewardAdEvent;
import strong.vibrator.massage.vibration.forwomen.common.debug.DebugAdActivity;
import strong.vibrator.massage.vibration.forwomen.common.view.BannerAdCardView;
import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.category.VibrateLockActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;
import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;
import unnamed.AdConfigs;
import unnamed.AdController;
import unnamed.AdHolder;
import unnamed.AdLoader;
import unnamed.MainInterstitialAdManager;
import unnamed.AdManagerSecondary;
import unnamed.AdRequestList;
import unnamed.AdTimeConfig;
import unnamed.AdUtils;
import unnamed.BillingHelper;
import unnamed.CachedAdLoader;
import unnamed.NativeCardAdLoader;
import unnamed.IapCache;
import unnamed.PatternListFragment;
import unnamed.PreferenceStore;
import unnamed.PrefsHelper;
import unnamed.RateFlow;
import unnamed.SequentialAdLoader;
import unnamed.SplashInterstitialAdManager;
import unnamed.VibrateHelper;
import unnamed.VibratorControlFragment;
import unnamed.VideoAdCache;

/**
 * The ad layer's jobs, each run from the launcher (or the screen's own intent). The ad stand-in
 * answers "no fill" unless a test calls AdController.setTestFill(true). xhdpi: the native ads load
 * only on screens wider than 480 px.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "xhdpi")
public class AdsTest {
    /**
     * This is the shared VibrateHelper singleton; reset clears its listeners so fragments from an
     * earlier test do not keep receiving its callbacks.
     */
    private final VibrateHelper vh = VibrateHelper.SingletonHolder.instance;
    /**
     * Every controller made through open is kept here so that close can destroy it. Tests that
     * build controllers by hand either add them here or tear them down themselves.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Holds the types of RewardAdEvent posted during the running test, in order, so tests can
     * compare it with lists such as [1, 2] or [3, 2].
     */
    public final List<Integer> rewardEvents = new ArrayList<>();

    /**
     * Registered with the default EventBus in reset and unregistered in close, so only events
     * posted during the running test are recorded.
     */
    @Subscribe
    public void onEvent(RewardAdEvent event) {
        rewardEvents.add(event.type);
    }

    @Before
    public void reset() {
        vh.listeners.clear();
        RateFlow.rateCount = -1;
        // Every test starts with no fill. Tests that need an ad turn fill on before opening
        // screens, because loads begin while the screens are set up.
        AdController.setTestFill(false);
        // Nulling each static instance keeps a loaded ad, a timer or a pending request from one
        // test out of the next.
        SplashInterstitialAdManager.instance = null;
        MainInterstitialAdManager.instance = null;
        AdManagerSecondary.instance = null;
        VideoAdCache.instance = null;
        NativeCardAdLoader.instance = null;
        AdHolder.instance = null;
        CachedAdLoader.pageLoader = null;
        // An empty remote config leaves every _adaptive switch off until a test calls adaptive.
        PrefsHelper.remote.clear();
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : opened) {
            // Each activity is taken through pause, stop and destroy in lifecycle order, so it
            // runs its teardown before the next test.
            c.pause().stop().destroy();
        }
        // the store forgets a test's purchase, and the app its premium state
        final BillingClient store = new BillingClient(RuntimeEnvironment.getApplication());
        store.queryPurchasesAsync(BillingClient.SkuType.INAPP, (code, list) -> {
            for (Purchase p : list) {
                store.consumeAsync(p.getPurchaseToken(), (c, l) -> { });
            }
        });
        // Gives callbacks queued on the paused main looper a chance to run before the premium
        // state is reset.
        idle(10);
        // Sets premiumType back to -1. It also returns the interstitial switch and JSON that
        // debugAdsScreenEditsAndSavesAConfig changes to off and an empty list.
        IapCache.getInstance(RuntimeEnvironment.getApplication()).premiumType = -1;
        AdConfigs.interstitialEnabled[1] = false;
        AdConfigs.interstitialJson = "[]";
        PrefsHelper.remote.clear();
    }

    /** The remote config turns on these screens' ad containers (`lock_adaptive`, ...); each is off unless it does. */
    private static void adaptive(String... screens) {
        for (String screen : screens) {
            // Each screen name becomes the key screen + "_adaptive" with the value "true"; for
            // example, adaptive("control", "pattern") writes control_adaptive and
            // pattern_adaptive.
            PrefsHelper.remote.put(screen + "_adaptive", "true");
        }
    }

    private static void idle(long ms) {
        // Advances the paused main looper by ms and runs everything that is due by then. In PAUSED
        // mode, posted work never runs without this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity from create through visible, and the controller is recorded for
        // close. The 100 ms idle then lets work posted during setup run.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle(100);
        return c.get();
    }

    private static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setBoolean(app, "show_guide_page", true);
        // Gives the data directory 100000 blocks, of which 50000 are free and available, so StatFs
        // reports these figures for it during launch.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, "strong.vibrator.massage.vibration.forwomen.splash.main");
    }

    /** Launcher -> splash; the splash runs while it is set up. */
    private SplashActivity splash() {
        return open(SplashActivity.class, launcher());
    }

    private MainActivity home() {
        SplashActivity s = splash();
        // Twelve seconds is longer than the splash's 10 s wait, so by now the splash has started
        // the main screen whether or not an ad arrived.
        idle(12000);
        // The first intent the splash started is the one for MainActivity, and it is kept to open
        // home.
        Intent main = shadowOf(s).getNextStartedActivity();
        // The loop body is empty because each call to started already removes one intent; this
        // drains the splash's remaining starts, such as the ad screen shown after a fill.
        while (started(s) != null) {
            // the splash ad's screen (with a fill)
        }
        return open(MainActivity.class, main);
    }

    private static String started(Activity a) {
        // Removes the next intent the activity started and returns its target class name, or null
        // when none is left. Because each call consumes one intent, consecutive calls walk through
        // the start order.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The stop button (while vibrating) opens the lock screen for a result. */
    private VibrateLockActivity lockScreen(MainActivity a) {
        VibratorControlFragment f = HomeTest.page(a, VibratorControlFragment.class);
        // Level 1 first puts the control page into the vibrating state that the stop button needs.
        HomeTest.level(f, 1);
        f.stopButton.performClick();
        idle(50);
        // Robolectric does not launch started activities, so the lock screen is built from the
        // intent given to startActivityForResult.
        return open(VibrateLockActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
    }

    /** The user buys the unlock; the app's billing query (as a restore runs it) turns premium. */
    private static void buyPremium(Activity a) {
        BillingClient.addTestPurchase("strong.vibrator.massage.vibration.forwomen.unlock.vibration", 1);
        new BillingHelper(a);
        idle(100);
        // The purchase counts as applied once AdUtils.isAdAllowed returns true for this activity.
        assertTrue(AdUtils.isAdAllowed(a));
    }

    @Test
    public void splashWithoutFillGoesOnAtOnce() {
        // Without a fill the splash finishes during setup: it has started MainActivity and nothing
        // after it.
        SplashActivity s = splash();
        assertTrue(s.isFinishing());
        assertEquals(MainActivity.class.getName(), started(s));
        assertNull(started(s));
        // the failure finished the progress, not the 10 s wait
        assertTrue(SystemClock.uptimeMillis() < 3000);
        assertNull(SplashInterstitialAdManager.instance.adLoader);
    }

    @Test
    public void splashShowsFilledInterstitialAndGoesOnAfterItCloses() {
        AdController.setTestFill(true);
        SplashActivity s = splash();
        assertTrue(s.isFinishing());
        // The main screen is started first and the ad screen second, so the two started calls must
        // come in this order.
        assertEquals(MainActivity.class.getName(), started(s));
        assertEquals(AdActivity.class.getName(), started(s));
        assertNotNull(s.getPackageManager().resolveActivity(new Intent(s, AdActivity.class), 0)); // declared
        assertTrue(SystemClock.uptimeMillis() < 3000);
        // The manager still reports showing after the splash has finished, while the ad screen is
        // up.
        assertTrue(SplashInterstitialAdManager.instance.showing);
        assertNull(SplashInterstitialAdManager.instance.adLoader);
    }

    @Test
    public void splashOnLowMemoryRequestsNoAdAndGoesOn() {
        AdController.setTestFill(true);
        // With the ActivityManager shadow reporting low memory, the splash requests no ad even
        // though fill is on, so only MainActivity is started.
        ActivityManager.MemoryInfo low = new ActivityManager.MemoryInfo();
        low.lowMemory = true;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(low);
        SplashActivity s = splash();
        assertEquals(MainActivity.class.getName(), started(s));
        assertNull(started(s));
    }

    @Test
    public void splashOpenedAgainKeepsTheAdRequestAlreadyOutAnHourAfterTheLastAd() {
        AdController.setTestFill(true);
        SplashActivity first = splash();
        assertEquals(MainActivity.class.getName(), started(first));
        assertEquals(AdActivity.class.getName(), started(first));
        // an hour later (the ad code reads the wall clock)
        SplashInterstitialAdManager.instance.loadedTime -= AdTimeConfig.getCacheTimeout(null) + 1000;
        // the user leaves the next splash before its ad comes, and opens the app again
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class, launcher()).create().start().resume();
        SequentialAdLoader out = SplashInterstitialAdManager.instance.adLoader;
        left.get().finish();
        left.pause().stop().destroy();
        // The next splash is only created at this point, so the loader can be read before it
        // starts; assertSame below checks that the request already out was kept rather than
        // replaced.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class, launcher()).create();
        SequentialAdLoader kept = SplashInterstitialAdManager.instance.adLoader;
        opened.add(again.start().resume().visible());
        idle(100);
        assertSame(out, kept);
        assertEquals(MainActivity.class.getName(), started(again.get()));
        assertEquals(AdActivity.class.getName(), started(again.get()));
    }

    @Test
    public void stopOnControlPageShowsTheLoadedInterstitial() {
        AdController.setTestFill(true);
        MainActivity a = home();
        assertTrue(MainInterstitialAdManager.instance.isReady(a));
        VibratorControlFragment f = HomeTest.page(a, VibratorControlFragment.class);
        // Level 2 starts vibration and shows nothing, while returning to 0 stops it and shows the
        // interstitial that was loaded at home.
        HomeTest.level(f, 2);
        assertNull(started(a));
        HomeTest.level(f, 0);
        assertEquals(AdActivity.class.getName(), started(a));
        // After showing, the manager is no longer ready and has dropped its loader.
        assertFalse(MainInterstitialAdManager.instance.isReady(a));
        assertNull(MainInterstitialAdManager.instance.adLoader);
    }

    @Test
    public void startingVibrationShowsTheSecondInterstitialWhenTheFirstIsNotReady() {
        MainActivity a = home();
        // Fill is turned on only after home has opened, so the first manager's load at startup
        // found no fill and it stays not ready.
        AdController.setTestFill(true);
        // the pattern page's first showing loads the second one, as the first is not ready
        a.pager.setCurrentItem(1);
        idle(100);
        assertEquals(2, AdManagerSecondary.instance.loadType);
        assertTrue(AdManagerSecondary.instance.isReady(a));
        a.pager.setCurrentItem(0);
        idle(100);
        // Starting vibration at level 1 now shows the second manager's ad, and that manager drops
        // its loader.
        HomeTest.level(HomeTest.page(a, VibratorControlFragment.class), 1);
        assertEquals(AdActivity.class.getName(), started(a));
        assertNull(AdManagerSecondary.instance.adLoader);
        assertFalse(MainInterstitialAdManager.instance.isReady(a));
    }

    @Test
    public void lockScreenAdFilledForFreeUserHiddenForPremium() {
        AdController.setTestFill(true);
        MainActivity a = home();
        VibrateLockActivity lock = lockScreen(a);
        // Without lock_adaptive in the remote config, the container is invisible and empty even
        // though fill is on.
        assertEquals(View.INVISIBLE, lock.ad_layout.getVisibility());
        assertEquals(0, lock.ad_layout.getChildCount());
        // The first lock screen is left through its enable button before the config changes.
        lock.enableButton.performClick();
        adaptive("lock");
        lock = lockScreen(a);
        assertEquals(View.VISIBLE, lock.ad_layout.getVisibility());
        assertTrue(lock.ad_layout.getChildAt(0) instanceof BannerAdCardView);
        // The button's top is at or below the card's bottom, so the card does not cover the
        // button.
        assertTrue(lock.enableButton.getTop() >= lock.ad_layout.getBottom());
        buyPremium(lock);
        // Buying premium while this lock screen is open hides its container at once as GONE.
        assertEquals(View.GONE, lock.ad_layout.getVisibility());
        lock.enableButton.performClick();
        lock = lockScreen(a);
        // The next lock screen for the premium user is back to INVISIBLE and empty, not GONE.
        assertEquals(View.INVISIBLE, lock.ad_layout.getVisibility());
        assertEquals(0, lock.ad_layout.getChildCount());
    }

    @Test
    public void settingsAdThatCameAfterTheUserLeftIsDestroyedWhenTheNextVisitLoadsAnother() {
        AdController.setTestFill(true);
        adaptive("setting");
        MainActivity a = home();
        VibratorControlFragment f = HomeTest.page(a, VibratorControlFragment.class);
        // the user leaves the settings screen at once; its ad comes afterwards and waits
        f.settingsButton.performClick();
        // The settings screen is built by hand without being made visible, then backed out of and
        // destroyed before its ad arrives.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class, shadowOf(a).getNextStartedActivity()).create().start().resume();
        c.get().onBackPressed();
        c.pause().stop().destroy();
        idle(100);
        // The ad that arrived late is held in pendingAd, and a non-null current shows that it
        // still holds a loaded ad.
        AdLoader waiting = NativeCardAdLoader.instance.pendingAd;
        assertNotNull(waiting.current);
        // the next visit, past the show interval, loads a new ad, which the free user sees
        NativeCardAdLoader.instance.lastLoadTime -= 31000;
        NativeCardAdLoader.instance.lastShownTime -= 31000;
        f.settingsButton.performClick();
        SettingActivity s = open(SettingActivity.class, shadowOf(a).getNextStartedActivity());
        // Opening the next settings screen destroyed the waiting ad, so its current is now null.
        assertNull(waiting.current);
        assertEquals(View.VISIBLE, s.adContainer.getVisibility());
        assertTrue(s.adContainer.getChildAt(0) instanceof BannerAdCardView);
        // The container holds the very view that NativeCardAdLoader tracks as current.
        assertSame(NativeCardAdLoader.instance.currentView, s.adContainer.getChildAt(0));
    }

    @Test
    public void premiumChangeHidesHomeAdsAndStopsInterstitials() {
        AdController.setTestFill(true);
        adaptive("control", "pattern");
        MainActivity a = home();
        VibratorControlFragment f = HomeTest.page(a, VibratorControlFragment.class);
        PatternListFragment p = HomeTest.page(a, PatternListFragment.class);
        assertEquals(View.VISIBLE, f.adContainer.getVisibility());
        assertTrue(f.adContainer.getChildAt(0) instanceof BannerAdCardView);
        assertTrue(MainInterstitialAdManager.instance.isReady(a));
        // Buying while home is open hides both pages' containers and leaves the main interstitial
        // not ready.
        buyPremium(a);
        assertEquals(View.GONE, f.adContainer.getVisibility());
        assertEquals(View.GONE, p.adContainer.getVisibility());
        assertFalse(MainInterstitialAdManager.instance.isReady(a));
        // A start and stop, followed by a switch to the pattern page, now starts no ad screen.
        HomeTest.level(f, 2);
        HomeTest.level(f, 0);
        a.pager.setCurrentItem(1);
        idle(100);
        assertNull(started(a));
        assertEquals(View.GONE, p.adContainer.getVisibility());
        assertEquals(0, p.adContainer.getChildCount());
        // The pattern page's lock overlay is also gone for a premium user.
        assertEquals(View.GONE, p.lockOverlay.getVisibility());
    }

    @Test
    public void leavingHomeDropsItsAdsSoTheNextVisitShowsNoStaleOne() {
        AdController.setTestFill(true);
        adaptive("control", "pattern");
        MainActivity a = home();
        a.pager.setCurrentItem(1);
        idle(100);
        assertTrue(HomeTest.page(a, PatternListFragment.class).adContainer.getChildAt(0) instanceof BannerAdCardView);
        a.onBackPressed();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // The last opened controller belongs to the first home. It is destroyed and removed from
        // opened so that close does not destroy it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        // With fill off, any ad the second home showed could only be a leftover from the first
        // one.
        AdController.setTestFill(false);
        MainActivity b = home();
        b.pager.setCurrentItem(1);
        idle(100);
        assertEquals(0, HomeTest.page(b, PatternListFragment.class).adContainer.getChildCount());
        assertEquals(0, HomeTest.page(b, VibratorControlFragment.class).adContainer.getChildCount());
    }

    @Test
    public void rewardedVideoUnlocksRandomPattern() {
        AdController.setTestFill(true);
        adaptive("pattern");
        MainActivity a = home();
        a.pager.setCurrentItem(1);
        idle(100);
        PatternListFragment p = HomeTest.page(a, PatternListFragment.class);
        // the page's first showing shows the interstitial loaded at the start
        assertEquals(AdActivity.class.getName(), started(a));
        assertTrue(p.adContainer.getChildAt(0) instanceof BannerAdCardView);
        assertEquals(View.VISIBLE, p.lockOverlay.getVisibility());
        p.unlockButton.performClick();
        idle(100);
        assertEquals(AdActivity.class.getName(), started(a));
        // One tap on unlock yields two reward events, of types 1 then 2.
        assertEquals(List.of(1, 2), rewardEvents);
        assertFalse(p.adManager.loadingDialog.isShowing());
        assertEquals(View.GONE, p.lockOverlay.getVisibility());
        assertTrue(p.toggleButton.isSelected());
        assertTrue(vh.randomMode);
        // After the reward the dialog is closed, the overlay is hidden and random mode is on, with
        // a paid pattern as the current one.
        assertTrue(vh.currentPattern.needPay);
    }

    @Test
    public void rewardedUnlockWithoutNetworkOrFillThenByTheFallback() {
        MainActivity a = home();
        a.pager.setCurrentItem(1);
        idle(100);
        PatternListFragment p = HomeTest.page(a, PatternListFragment.class);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Removing the active network makes the tap end at a toast, before any loading dialog is
        // created, which is why it is still null.
        shadowOf(cm).setActiveNetworkInfo(null);
        p.unlockButton.performClick();
        assertEquals(a.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(p.adManager.loadingDialog);
        // With the network back, the same tap shows the loading dialog and starts the request.
        shadowOf(cm).setActiveNetworkInfo(network);
        p.unlockButton.performClick();
        assertTrue(p.adManager.loadingDialog.isShowing());
        idle(100);
        // the video found no fill; the full-screen fallback was tried and found none either
        assertEquals(1, p.adManager.retryCount);
        assertEquals(3, AdManagerSecondary.instance.loadType);
        assertEquals(List.of(3), rewardEvents);
        assertFalse(p.adManager.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, p.lockOverlay.getVisibility());
        assertNull(started(a));
        // Thirty-one seconds later no further event has arrived, so nothing retries on its own.
        idle(31000);
        assertEquals(List.of(3), rewardEvents);
        // the next tap goes to the full-screen fallback, which now fills: its close is the reward
        AdController.setTestFill(true);
        p.unlockButton.performClick();
        idle(500);
        assertEquals(AdActivity.class.getName(), started(a));
        // The fallback's close appends event type 2 after the earlier 3.
        assertEquals(List.of(3, 2), rewardEvents);
        assertFalse(p.adManager.loadingDialog.isShowing());
        assertEquals(View.GONE, p.lockOverlay.getVisibility());
        assertTrue(vh.randomMode);
    }

    @Test
    public void debugAdsScreenEditsAndSavesAConfig() {
        DebugAdActivity d = open(DebugAdActivity.class, new Intent(RuntimeEnvironment.getApplication(), DebugAdActivity.class));
        RecyclerView rows = d.recyclerView;
        // The screen lists five config rows, and row 2 is the full-screen one checked below.
        assertEquals(5, rows.getAdapter().getItemCount());
        View full = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("FullAds Config", ((TextView) full.findViewById(R.id.dt_item_title)).getText().toString());
        full.performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        idle(10);
        // Picking the choice at index 1 sets interstitial slot 1 on and stores a two-entry JSON
        // list.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        idle(10);
        assertTrue(AdConfigs.interstitialEnabled[1]);
        assertEquals("[\"f-i-h\",\"f-i-r\"]", AdConfigs.interstitialJson);
        // the full-screen waterfall now asks the Fan unit only
        AdRequestList waterfall = MainInterstitialAdManager.getInstance().createRequest(d, new AdRequestList(null));
        assertEquals(1, waterfall.size());
        assertEquals("FAN_INTERSTITIAL_ID", waterfall.get(0).settings.id);
        // The same JSON is saved under "FullAds Config" in the vibrator_ads_sp preferences, so it
        // is read back from there.
        assertEquals(AdConfigs.interstitialJson, d.getSharedPreferences("vibrator_ads_sp", 0).getString("FullAds Config", null));
        // The row's value label now reads Fan, after the config change.
        assertEquals("Fan", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.dt_item_value)).getText().toString());
    }
}
