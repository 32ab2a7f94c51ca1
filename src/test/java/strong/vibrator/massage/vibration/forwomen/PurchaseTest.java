/*
 * Checks the premium paths: the settings promo leading to PurchaseActivity, each PayActivity
 * button, a restore that finds a held purchase and unlocks the home screen, and the debug screen
 * that consumes held purchases. Billing outcomes are read from messages logged under the billing
 * tag, which billingLog() collects and count() tallies by prefix. resetBilling clears the static
 * billing singletons and the held purchases around every test. EventPremiumStateChanged reaches
 * onPremium and is counted in events only in tests that register this instance.
 */
package strong.vibrator.massage.vibration.forwomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import strong.vibrator.massage.vibration.forwomen.common.debug.DebugAdActivity;
import strong.vibrator.massage.vibration.forwomen.common.iap.EventPremiumStateChanged;
import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;
import strong.vibrator.massage.vibration.forwomen.home.purchase.PayActivity;
import strong.vibrator.massage.vibration.forwomen.home.purchase.PurchaseActivity;
import unnamed.AdConfigs;
import unnamed.BillingClientWrapper;
import unnamed.IapCache;
import unnamed.IapStatus;
import unnamed.PatternListFragment;
import unnamed.PreferenceStore;
import unnamed.PurchaseFragment;
import unnamed.VibrateHelper;
import unnamed.VibratorControlFragment;

/** Premium page, pay screen, billing query and premium state, debug purchase clearing. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PurchaseTest {
    /**
     * Product id that billing log lines are keyed on, written as SKU:result.
     */
    private static final String SKU = "strong.vibrator.massage.vibration.forwomen.unlock.vibration";
    /**
     * Premium-state events received while registered; tests compare it with 0 or 1 to tell whether
     * a restore changed the state.
     */
    private int events;

    @Subscribe
    public void onPremium(EventPremiumStateChanged event) {
        events++;
    }

    /** The billing cache, the client and the stand-in's purchases are process-wide: each test starts with none. */
    @Before
    @After
    public void resetBilling() throws Exception {
        // Nulling the singletons through reflection ensures no cached premium state or client
        // carries over into the next test.
        field(IapCache.class, "instance").set(null, null);
        field(BillingClientWrapper.class, "instance").set(null, null);
        ((List<?>) field(BillingClient.class, "purchases").get(null)).clear();
        // The default bus is process-wide, so a registration left by a test would keep receiving
        // events afterwards.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // One test sets clIapStatus to 1; zero restores the value the other tests expect.
        IapStatus.Holder.INSTANCE.clIapStatus = 0;
    }

    /**
     * getDeclaredField sees only fields declared on type itself, private ones included;
     * setAccessible lets the static fields be read and written with a null target.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** The pay screen's buttons end at their signature checks, which abort through fail(). */
    private static void aborts(View button) {
        // assertThrows returns the exception, so its message can be checked as well; no exception,
        // or any other type, fails the test. Work the click did before throwing, such as finishing
        // or starting a query, still takes effect.
        assertEquals("signature check failed", assertThrows(IllegalStateException.class, button::performClick).getMessage());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Takes the next started intent off the activity's queue, so each call checks a different
        // start.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<String> billingLog() {
        List<String> lines = new ArrayList<>();
        // Keeps the messages in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("billing")) lines.add(item.msg);
        return lines;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static PayActivity payFrom(SettingActivity settings) {
        // Fails early if the premium row is hidden, as it is once a purchase is held.
        assertEquals(View.VISIBLE, settings.premiumEntry.getVisibility());
        settings.premiumEntry.performClick();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next(settings, PayActivity.class)).setup().get();
        idle(100);
        return pay;
    }

    /** Restore runs the billing query on a worker; waits until one more query has ended ("pt = ..."). */
    private static void restore(PayActivity pay) throws InterruptedException {
        // The click aborts with the signature exception, yet the query it started keeps running on
        // its worker, so completion is detected by the count of pt = lines growing. Up to 400
        // rounds of 20 ms sleep plus 5 ms of looper time allow about 8 s. With 2 such lines
        // before, the loop stops at 3, and the assertion also fails if two queries ended.
        int ended = count("pt = ");
        aborts(pay.restoreText);
        for (int i = 0; i < 400 && count("pt = ") == ended; i++) {
            Thread.sleep(20);
            idle(5);
        }
        assertEquals(ended + 1, count("pt = "));
    }

    private static int count(String prefix) {
        // Counts billing log lines that start with prefix; passing a whole line such as SKU:result
        // counts exact results.
        int n = 0;
        for (String line : billingLog()) if (line.startsWith(prefix)) n++;
        return n;
    }

    @Test
    public void settingsPromoOpensOfferWhoseBuyGrantsNothing() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The promo banner must open PurchaseActivity tagged with the settings iap type, which
        // reaches the fragment's reward video manager as its analytics label.
        settings.promoBanner.performClick();
        Intent intent = next(settings, PurchaseActivity.class);
        assertEquals("user_setting_iap_type", intent.getStringExtra("iap_type_key"));
        PurchaseActivity a = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        idle(100);
        PurchaseFragment f = (PurchaseFragment) a.getSupportFragmentManager().findFragmentById(R.id.purchase_view_pager);
        assertEquals("user_setting_iap_type", f.rewardVideoManager.analyticsLabel);
        assertEquals("", f.rewardVideoManager.eventTag);
        assertEquals(a.getString(R.string.purchase_title), text(((ViewGroup) f.requireView()).getChildAt(0)));
        // No price is loaded, so the price text stays empty.
        assertEquals("", text(f.requireView().findViewById(R.id.purchase_price)));
        View buy = f.requireView().findViewById(R.id.purchase_buy);
        // Two buy clicks log only one ITEM_UNAVAILABLE line for the SKU, and nothing becomes
        // premium.
        buy.performClick();
        buy.performClick();
        idle(100);
        assertEquals(1, count(SKU + ":" + BillingClient.ITEM_UNAVAILABLE));
        assertFalse(IapCache.getInstance(a).isPremium());
        // Back is sent as a down event and then an up event, and the activity is finishing after
        // the pair.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void payScreenShowsOfferAndEachButtonEndsAtItsCheck() throws Exception {
        EventBus.getDefault().register(this);
        PayActivity pay = payFrom(Robolectric.buildActivity(SettingActivity.class).setup().get());
        assertEquals("RESTORE", text(pay.restoreText));
        // RESTORE is 7 characters long, and exactly one UnderlineSpan covers that range.
        assertEquals(1, ((Spanned) pay.restoreText.getText()).getSpans(0, 7, UnderlineSpan.class).length);
        assertEquals("Unlock All Premium Features", text(pay.desText));
        assertEquals("All vibration patterns", text(pay.patternsText));
        assertEquals("All relaxing music", text(pay.musicText));
        assertEquals("All speed levels", text(pay.powerText));
        assertEquals("New patterns with every update", text(pay.dailyText));
        assertEquals("No ads", text(pay.adsText));
        assertEquals("LIMITED OFFER", text(pay.onSaleText));
        assertEquals("", text(pay.buyDesc));
        assertFalse(pay.controller.defaultEntry);

        // The query ends in FEATURE_NOT_SUPPORTED. So no event fires and nothing becomes premium,
        // while the progress dialog stays up with the next event marked to be ignored.
        restore(pay);
        assertTrue(pay.ignoreNextEvent);
        assertTrue(pay.progressDialog.isShowing());
        assertEquals(0, events);
        assertFalse(IapCache.getInstance(pay).isPremium());
        assertTrue(billingLog().contains("checkSupportFeature:"));
        assertTrue(billingLog().contains("billing result:" + BillingClient.FEATURE_NOT_SUPPORTED));
        // About 4 s of looper time later, the progress dialog has been dismissed and its field set
        // to null.
        idle(4100);
        assertNull(pay.progressDialog);

        // Clicking the premium layout resets ignoreNextEvent and logs ITEM_UNAVAILABLE for the SKU
        // before its check aborts.
        aborts(pay.premiumLayout);
        idle(100);
        assertFalse(pay.ignoreNextEvent);
        assertTrue(billingLog().contains(SKU + ":" + BillingClient.ITEM_UNAVAILABLE));
        assertFalse(IapCache.getInstance(pay).isPremium());
        assertEquals(0, events);

        // Close also aborts at its check, but by then it has already finished the activity.
        aborts(pay.closeImage);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void restoredPurchaseUnlocksHomeHidesPremiumRowAndStopsAds() throws Exception {
        IapStatus.Holder.INSTANCE.clIapStatus = 1;
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = SettingsTest.home("strong.vibrator.massage.vibration.forwomen.splash.main");
        // Selecting page 1 brings up the pattern list fragment, so its cards and overlays can be
        // checked.
        home.pager.setCurrentItem(1);
        idle(100);
        VibratorControlFragment control = HomeTest.page(home, VibratorControlFragment.class);
        PatternListFragment patterns = HomeTest.page(home, PatternListFragment.class);
        VibrateHelper vh = VibrateHelper.SingletonHolder.instance;
        EventBus.getDefault().register(this);

        control.settingsButton.performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next(home, SettingActivity.class)).setup().get();
        PayActivity pay = payFrom(settings);
        // Before the restore, pattern 5 is locked and card 3 shows its lock overlay.
        assertFalse(vh.isPatternUnlocked(app, "vibrate_pattern_5"));
        assertEquals(View.VISIBLE, card(patterns, 3).lockOverlay.getVisibility());
        // One held purchase of the SKU with value 1 is what the restore should find. It yields
        // exactly one event and premium type 1, both in the cache and in preferences, where -1
        // would mean the value was never stored.
        BillingClient.addTestPurchase(SKU, 1);
        restore(pay);
        assertEquals(1, events);
        assertEquals(1, IapCache.getInstance(app).premiumType);
        assertEquals(1, PreferenceStore.getInt(app, "ps_iap_pt", -1));
        assertTrue(vh.isPatternUnlocked(app, "vibrate_pattern_5"));
        // The home views update on the main looper, so they are checked after idling: the lock
        // overlays, ad container and upgrade view all hide, speed control unlocks and ads turn
        // off.
        idle(100);
        assertEquals(View.GONE, card(patterns, 3).lockOverlay.getVisibility());
        assertEquals(View.GONE, patterns.lockOverlay.getVisibility());
        assertEquals(View.GONE, patterns.adContainer.getVisibility());
        assertEquals(View.GONE, control.upgradeViewA.getVisibility());
        assertTrue(vh.isSpeedControlUnlocked(app));
        assertFalse(AdConfigs.canShowAds(app));
        // A restore shows no alert dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // A newly built settings screen hides the premium row once premium is held.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.premiumEntry.getVisibility());
    }

    private static PatternListFragment.PatternAdapter.PatternViewHolder card(PatternListFragment p, int position) {
        // Card holder at position in the pattern list, or null when that card is not bound.
        return (PatternListFragment.PatternAdapter.PatternViewHolder) p.patternList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void debugClearConsumesTheHeldPurchases() {
        // A held purchase gives the debug clear entry something to consume.
        BillingClient.addTestPurchase(SKU, 1);
        DebugAdActivity d = Robolectric.buildActivity(DebugAdActivity.class).setup().get();
        idle(100);
        // The debug list has five entries; the clear entry is the last, so it is scrolled into
        // view before the click.
        assertEquals(5, d.adapter.getItemCount());
        d.recyclerView.scrollToPosition(4);
        idle(100);
        d.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle(100);
        assertEquals("清除广告购买成功,请退出重新进入", ShadowToast.getTextOfLatestToast());
        // The billing log must contain a consume line and an OK result.
        assertTrue(billingLog().contains("consume"));
        assertTrue(billingLog().contains("billing result:" + BillingClient.OK));
        List<Object> held = new ArrayList<>();
        // Querying the wrapper's client again finds no held purchase; the callback fills held
        // during the idle that follows.
        BillingClientWrapper.getInstance().client.queryPurchasesAsync(BillingClient.SkuType.INAPP, (code, list) -> held.addAll(list));
        idle(10);
        assertTrue(held.isEmpty());
        assertFalse(IapCache.getInstance(d).isPremium());
    }
}
