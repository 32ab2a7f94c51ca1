/*
 * Launches the app as the launcher would and checks the home screen's two pages and the lock
 * screen. `home()` runs the splash screen, idles the paused looper past its timed steps and builds
 * the main activity from the intent the splash started. It keeps the controller in `home` so that
 * tests can recreate the activity. The vibrate helper and the other statics outlive each test's
 * activity, so `resetSingletons` puts them back before every test. `level` places the speed
 * scroller at a level, and the shadow vibrator shows which waveform was sent.
 */
package strong.vibrator.massage.vibration.forwomen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowVibrator;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import strong.vibrator.massage.vibration.forwomen.common.ad.RewardAdEvent;
import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.category.VibrateLockActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;
import strong.vibrator.massage.vibration.forwomen.home.purchase.PurchaseActivity;
import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;
import unnamed.IapStatus;
import unnamed.PatternListFragment;
import unnamed.PrefUtils;
import unnamed.PreferenceStore;
import unnamed.RateFlow;
import unnamed.PatternRefreshListener;
import unnamed.VibrateHelper;
import unnamed.VibrateStateListener;
import unnamed.VibratorControlFragment;

/** The home screen's jobs (control page, pattern page, lock screen), each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTest {
    /**
     * The same helper instance is used by every test and by the app's pages, so assertions read
     * its state directly.
     */
    private final VibrateHelper vh = VibrateHelper.SingletonHolder.instance;
    private ActivityController<MainActivity> home;

    /**
     * Clears the listeners, locks speed control again, and resets the rate counter to -1 and the
     * purchase status to 0 for every test.
     */
    @Before
    public void resetSingletons() {
        vh.listeners.clear();
        vh.speedControlUnlocked = false;
        RateFlow.rateCount = -1;
        IapStatus.Holder.INSTANCE.clIapStatus = 0;
    }

    /**
     * Stores the controller in `home`, which the recreation tests use after this returns.
     */
    private MainActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setBoolean(app, "show_guide_page", true);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, "strong.vibrator.massage.vibration.forwomen.splash.main");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Twelve seconds of looper time let the splash screen's delayed steps run, so its next
        // started activity is recorded.
        idle(12000);
        home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        idle(100);
        return home.get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the first attached fragment of the given type, or throws an `AssertionError` naming
     * the type.
     */
    static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Drags the speed scroller into the middle of a level's band. */
    static void level(VibratorControlFragment f, int level) {
        // `range` is the scrollable distance, content height minus viewport height. Level n
        // scrolls to (20n − 10)% of the range, the middle of the n-th fifth: with a range of 1000,
        // level 3 goes to 1000 * 50 / 100 = 500 and level 5 to 900. Level 0 goes to the top.
        // Multiplying before dividing keeps integer precision.
        int range = f.speedScrollView.getChildAt(0).getHeight() - f.speedScrollView.getHeight();
        f.speedScrollView.scrollTo(0, level == 0 ? 0 : range * (level * 20 - 10) / 100);
        // Lets the scroll listener's posted work run.
        idle(50);
    }

    private static ShadowVibrator vibrator() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
    }

    private static PatternListFragment.PatternAdapter.PatternViewHolder card(PatternListFragment p, int position) {
        return (PatternListFragment.PatternAdapter.PatternViewHolder) p.patternList.findViewHolderForAdapterPosition(position);
    }

    /**
     * Level n sends waveform n − 1 with repeat index 0 and selects icon n − 1. Level 0 stops the
     * vibration, shows "Stop" and clears the keep-screen-on flag.
     */
    @Test
    public void speedLevelsVibrateWithTheCurrentWaveform() {
        MainActivity a = home();
        VibratorControlFragment f = page(a, VibratorControlFragment.class);
        level(f, 2);
        assertTrue(vibrator().isVibrating());
        assertArrayEquals(vh.currentPattern.patterns.get(1), vibrator().getPattern());
        assertEquals(0, vibrator().getRepeat());
        assertEquals("2", f.speedValueText.getText().toString());
        assertTrue(f.levelIcons[1].isSelected());
        assertFalse(f.levelIcons[2].isSelected());
        assertTrue(f.vibrateAnim.animating);
        assertTrue(a.headerView.getKeepScreenOn());
        level(f, 3);
        assertArrayEquals(vh.currentPattern.patterns.get(2), vibrator().getPattern());
        level(f, 0);
        assertFalse(vh.vibrating);
        assertFalse(vibrator().isVibrating());
        assertEquals("Stop", f.speedValueText.getText().toString());
        assertFalse(f.levelIcons[0].isSelected());
        assertFalse(f.vibrateAnim.animating);
        assertFalse(a.headerView.getKeepScreenOn());
    }

    /**
     * While speed control is locked, level 3 shows the upgrade views and a drag to level 5 leaves
     * the speed at 3 on waveform 2. After unlocking, level 4 plays waveform 3.
     */
    @Test
    public void levelsFourAndFiveNeedSpeedControlUnlocked() {
        MainActivity a = home();
        VibratorControlFragment f = page(a, VibratorControlFragment.class);
        level(f, 3);
        assertEquals(View.VISIBLE, f.upgradeViewA.getVisibility());
        assertEquals(View.VISIBLE, f.upgradeViewB.getVisibility());
        level(f, 5);
        assertEquals(3, vh.speed);
        assertArrayEquals(vh.currentPattern.patterns.get(2), vibrator().getPattern());
        vh.unlockSpeedControl(a);
        assertEquals(View.GONE, f.upgradeViewA.getVisibility());
        assertEquals(View.GONE, f.upgradeViewB.getVisibility());
        level(f, 4);
        assertEquals(4, vh.speed);
        assertArrayEquals(vh.currentPattern.patterns.get(3), vibrator().getPattern());
    }

    @Test
    public void patternLabelRightButtonAndSettings() {
        // Purchase status 1 is set before launch so that the paid patterns stay locked.
        IapStatus.Holder.INSTANCE.clIapStatus = 1;
        MainActivity a = home();
        VibratorControlFragment f = page(a, VibratorControlFragment.class);
        assertEquals("_Pattern 1", f.patternNameText.getText().toString());
        // The leading "_" carries an image span over its first character.
        assertEquals(1, ((Spanned) f.patternNameText.getText()).getSpans(0, 1, ImageSpan.class).length);
        f.nextButton.performClick();
        f.nextButton.performClick();
        assertEquals("_Pattern 3", f.patternNameText.getText().toString());
        // the next one skips the locked "Pro 1".."Pro 3"
        f.nextButton.performClick();
        assertEquals("vibrate_pattern_8", vh.currentPattern.patternType);
        assertEquals("_Pattern 4", f.patternNameText.getText().toString());
        f.settingsButton.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stopButtonOpensLockScreenWhileVibrating() {
        MainActivity a = home();
        VibratorControlFragment f = page(a, VibratorControlFragment.class);
        // The stop button is hidden until a level is running.
        assertEquals(View.GONE, f.stopButton.getVisibility());
        level(f, 1);
        assertEquals(View.VISIBLE, f.stopButton.getVisibility());
        f.stopButton.performClick();
        idle(50);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10001, started.requestCode);
        ActivityController<VibrateLockActivity> lock = Robolectric.buildActivity(VibrateLockActivity.class, started.intent).setup();
        VibrateLockActivity screen = lock.get();
        assertEquals(started.intent.getIntExtra("lock_ad_bottom_margin", -1),
                ((ViewGroup.MarginLayoutParams) screen.ad_layout.getLayoutParams()).bottomMargin);
        // Neither the back key nor `onBackPressed` closes the lock screen; only its enable button
        // does.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.enableButton.performClick();
        assertTrue(screen.isFinishing());
        // The lock screen closes with result 10002 and leaves the vibration running.
        assertEquals(10002, shadowOf(screen).getResultCode());
        assertTrue(VibratorControlFragment.animEnabled);
        assertTrue(vh.vibrating);
    }

    @Test
    public void patternGridSelectsFreeAndSendsLockedToPurchase() {
        IapStatus.Holder.INSTANCE.clIapStatus = 1;
        MainActivity a = home();
        level(page(a, VibratorControlFragment.class), 2);
        a.pager.setCurrentItem(1);
        idle(100);
        PatternListFragment p = page(a, PatternListFragment.class);
        assertFalse(vh.isAllUnlocked(a));
        // 22 patterns in three columns. Positions 1 and 3 show the free and the locked card
        // styles.
        assertEquals(22, p.adapter.getItemCount());
        assertEquals(3, ((GridLayoutManager) p.patternList.getLayoutManager()).getSpanCount());
        assertTrue(card(p, 0).patternCard.isSelected());
        assertEquals(View.GONE, card(p, 1).lockOverlay.getVisibility());
        assertEquals(View.GONE, card(p, 1).premiumBadge.getVisibility());
        assertEquals(View.VISIBLE, card(p, 3).lockOverlay.getVisibility());
        assertEquals(View.VISIBLE, card(p, 3).premiumBadge.getVisibility());
        assertEquals("Pro 1", card(p, 3).patternName.getText().toString());
        card(p, 1).patternCard.performClick();
        idle(50);
        assertEquals("vibrate_pattern_3", vh.currentPattern.patternType);
        assertArrayEquals(vh.currentPattern.patterns.get(1), vibrator().getPattern());
        assertTrue(card(p, 1).patternCard.isSelected());
        assertFalse(card(p, 0).patternCard.isSelected());
        // A locked card opens the purchase screen with that pattern's type and leaves the current
        // pattern unchanged.
        card(p, 3).patternCard.performClick();
        Intent purchase = shadowOf(a).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("vibrate_pattern_5", purchase.getStringExtra("pattern_type_key"));
        assertEquals("vibrate_pattern_3", vh.currentPattern.patternType);
    }

    @Test
    public void remoteDefaultUnlocksAllPaidPatterns() {
        // With the purchase status reset to 0, every pattern carries the lock flag and all nine
        // paid types are stored in the unlock preference, each followed by a comma.
        MainActivity a = home();
        assertTrue(vh.isAllUnlocked(a));
        String stored = PrefUtils.getString(a, "vibrator_pattern_unlock", "");
        int paid = 0;
        for (PatternInfo pattern : vh.getPatternList(a)) {
            assertTrue(pattern.hasLock);
            if (pattern.needPay) {
                paid++;
                assertTrue(stored.contains(pattern.patternType + ","));
            }
        }
        assertEquals(9, paid);
    }

    @Test
    public void randomModeAfterRewardThenToggles() throws Exception {
        MainActivity a = home();
        a.pager.setCurrentItem(1);
        idle(100);
        PatternListFragment p = page(a, PatternListFragment.class);
        assertEquals(View.VISIBLE, p.lockOverlay.getVisibility());
        // The reward event hides the overlay and turns on random mode with a paid pattern. The
        // chosen type and today's date (yyyy-MM-dd) are saved as JSON.
        EventBus.getDefault().post(new RewardAdEvent(RewardAdEvent.REWARDED, "pattern_type"));
        idle(50);
        assertEquals(View.GONE, p.lockOverlay.getVisibility());
        assertTrue(p.toggleButton.isSelected());
        assertTrue(vh.randomMode);
        String type = vh.currentPattern.patternType;
        assertTrue(vh.currentPattern.needPay);
        JSONObject info = new JSONObject(PreferenceStore.getString(a, "random_pattern_info", ""));
        assertEquals(type, info.getString("random_pattern_info_pattern_type"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()), info.getString("random_pattern_info_time"));
        // In random mode no grid item is marked selected.
        for (PatternInfo pattern : p.adapter.items) {
            assertFalse(pattern.selected);
        }
        // Toggling off selects the current pattern; toggling on again brings back the same type.
        p.toggleButton.performClick();
        assertFalse(p.toggleButton.isSelected());
        assertFalse(vh.randomMode);
        assertTrue(vh.currentPattern.selected);
        p.toggleButton.performClick();
        assertTrue(vh.randomMode);
        assertEquals(type, vh.currentPattern.patternType);
    }

    @Test
    public void screenOffRestartsARunningVibration() {
        MainActivity a = home();
        VibratorControlFragment f = page(a, VibratorControlFragment.class);
        level(f, 2);
        long[] waveform = vibrator().getPattern();
        // `reset` clears the recorded pattern, so a null pattern after 20 ms shows the vibration
        // was stopped and not yet restarted.
        ShadowVibrator.reset();
        a.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(20);
        assertNull(vibrator().getPattern());
        idle(50);
        // By 70 ms the same waveform is running again.
        assertTrue(vibrator().isVibrating());
        assertArrayEquals(waveform, vibrator().getPattern());
        // Once the level is 0, screen-off starts nothing.
        level(f, 0);
        ShadowVibrator.reset();
        a.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        assertNull(vibrator().getPattern());
        assertFalse(vh.vibrating);
    }

    @Test
    public void recreationRestoresPatternSpeedRandomModeVibrationAndPage() {
        MainActivity a = home();
        level(page(a, VibratorControlFragment.class), 2);
        EventBus.getDefault().post(new RewardAdEvent(RewardAdEvent.REWARDED, "pattern_type"));
        String type = vh.currentPattern.patternType;
        a.pager.setCurrentItem(1);
        idle(100);
        // Recreating through the controller gives a new activity instance in the same controller.
        home.recreate();
        idle(100);
        MainActivity b = home.get();
        assertNotSame(a, b);
        // Page 1, the random pattern, speed 2, random mode and the running waveform all survive
        // recreation.
        assertEquals(1, b.pager.getCurrentItem());
        assertEquals(type, vh.currentPattern.patternType);
        assertEquals(2, vh.speed);
        assertTrue(vh.randomMode);
        assertTrue(vh.vibrating);
        assertArrayEquals(vh.currentPattern.patterns.get(1), vibrator().getPattern());
        assertTrue(page(b, PatternListFragment.class).toggleButton.isSelected());
    }

    @Test
    public void everyThirdStopShowsTheRateDialog() {
        MainActivity a = home();
        VibratorControlFragment f = page(a, VibratorControlFragment.class);
        // Trace: after stops 1 and 2 the stored count reads 2 and 3 with no dialog. The third stop
        // shows the dialog and the count reads 1.
        for (int stop = 1; stop <= 2; stop++) {
            level(f, 1);
            level(f, 0);
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(stop + 1, PreferenceStore.getInt(a, "rate_count", 0));
        }
        level(f, 1);
        level(f, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, PreferenceStore.getInt(a, "rate_count", 0));
        RatingBar stars = find(dialog.getWindow().getDecorView(), RatingBar.class);
        // at its own width, the bar shows its five stars and no more
        idle(10);
        // The laid-out width equals the bar's unconstrained measured width, so the bar is not
        // stretched to draw extra stars.
        int shown = stars.getWidth();
        stars.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(stars.getMeasuredWidth(), shown);
        assertEquals(5, stars.getNumStars());
        // Five stars plus the positive button open the store page for this package and end rate
        // eligibility.
        stars.setRating(5);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());
        assertFalse(RateFlow.isRateEligible(a));
    }

    @Test
    public void recreationLeavesOnlyTheNewPagesListening() {
        home();
        home.recreate();
        idle(100);
        List<Object> fragments = new ArrayList<>();
        // Wrapper listeners are replaced by their fragments; any other listener is kept as it is,
        // so it makes the comparison fail.
        for (VibrateHelper.VibrateListener l : vh.listeners) {
            fragments.add(l instanceof VibrateStateListener ? ((VibrateStateListener) l).fragment
                    : l instanceof PatternRefreshListener ? ((PatternRefreshListener) l).fragment : l);
        }
        assertEquals(Arrays.asList(page(home.get(), VibratorControlFragment.class), page(home.get(), PatternListFragment.class)), fragments);
    }

    /**
     * Depth-first search in child order that returns the first view of the type, or null if there
     * is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
