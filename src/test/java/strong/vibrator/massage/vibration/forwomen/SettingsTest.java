/*
 * Covers the settings rows, the launcher icon choice that enables one launcher alias and disables
 * another, the FAQ list in its two layouts, the privacy and policy screens, and the application's
 * context and started-activity count. home() boots the app the way a launcher does, through
 * SplashActivity to MainActivity, and the music and purchase tests call it too. next() and
 * settings() build on it to reach the screens under test. Component states are changed through the
 * package manager and read back with state(). The remote values and logoStatus are reset around
 * each test, so the icon logic always starts from the same state.
 */
package strong.vibrator.massage.vibration.forwomen;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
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

import java.time.Duration;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;
import config.AppConfig;
import ltd.easyhealth.common.core.activity.PolicyActivity;
import strong.vibrator.massage.vibration.forwomen.common.utils.ActivityLifecycleManager;
import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.ChangeLogoActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.FAQActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.PrivacyActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;
import strong.vibrator.massage.vibration.forwomen.home.purchase.PayActivity;
import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;
import unnamed.AppGlobals;
import unnamed.IapStatus;
import unnamed.LauncherAliasManager;
import unnamed.PreferenceStore;
import unnamed.PrefsHelper;
import unnamed.VibrateHelper;
import unnamed.VibratorControlFragment;

/** Settings, launcher icon, FAQ and privacy screens and the app's start; each runs from the launcher or its own intent. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {
    /**
     * Package name: the aliases below are component names under it, and the share text and rate
     * link are expected to contain it.
     */
    static final String PKG = "strong.vibrator.massage.vibration.forwomen";
    /**
     * The two launcher aliases that the icon tests switch between.
     */
    private static final String MAIN = PKG + ".splash.main", CALC = PKG + ".splash.simple_calculator";

    @Before
    public void reset() {
        // Clears logoStatus so the icon logic does not start from a value an earlier test set;
        // remote values are cleared before and after each test for the same reason.
        IapStatus.Holder.INSTANCE.logoStatus = 0;
        PrefsHelper.remote.clear();
    }

    @After
    public void clearRemote() {
        PrefsHelper.remote.clear();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the app from a launcher alias, through the splash, to the home screen. */
    static MainActivity home(String alias) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setBoolean(app, "show_guide_page", true);
        // Gives the data directory 50000 free blocks out of 100000 before the splash starts.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // The intent names the alias rather than SplashActivity, so the app sees the component a
        // launcher would start, while the activity is still built as SplashActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, alias);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Twelve simulated seconds let the splash run everything it schedules in that time,
        // including starting the next screen; that intent is then used to build MainActivity.
        idle(12000);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle(100);
        return home;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent off the queue, asserts it targets type, and builds the
        // activity from it, so its extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The control page's settings button. */
    static SettingActivity settings(String alias) {
        MainActivity home = home(alias);
        // Clicks the settings button of each control fragment found among the home fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof VibratorControlFragment) ((VibratorControlFragment) f).settingsButton.performClick();
        }
        return next(home, SettingActivity.class);
    }

    private static int state(String alias) {
        Application app = RuntimeEnvironment.getApplication();
        // Returns the stored enabled setting; DEFAULT means the component was never changed, which
        // tests tell apart from ENABLED.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, alias));
    }

    private static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int position) {
        // The caller's variable type decides the cast, so a wrong holder type fails with
        // ClassCastException where it is assigned, and an unbound row gives null.
        @SuppressWarnings("unchecked") T holder = (T) list.findViewHolderForAdapterPosition(position);
        return holder;
    }

    /** Shows the feedback success dialog (result 602 for request 601) and closes it with each of its two buttons. */
    static void successDialogCloses(Activity screen, Intent feedback) {
        for (int button : new int[]{com.drojian.alpha.feedbacklib.R.id.top_click_view, com.drojian.alpha.feedbacklib.R.id.bt_ok}) {
            // Each round delivers result 602 again, which brings up a new dialog, so
            // getLatestDialog returns that round's dialog and each button is checked on a fresh
            // one.
            shadowOf(screen).receiveResult(feedback, 602, null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void settingsRowsOpenTheirPages() {
        SettingActivity s = settings(MAIN);
        assertEquals(View.VISIBLE, s.premiumEntry.getVisibility());
        s.premiumEntry.performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // Share starts a chooser wrapping ACTION_SEND, whose text is the store page for PKG.
        s.shareButton.performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, send.getStringExtra(Intent.EXTRA_TEXT));
        // Rate opens the market details URI for PKG.
        s.rateButton.performClick();
        assertEquals("market://details?id=" + PKG, shadowOf(s).getNextStartedActivity().getDataString());
        s.themeButton.performClick();
        assertEquals(ChangeLogoActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // Feedback starts FeedbackActivity for result with request code 601, which pairs with the
        // 602 result that successDialogCloses delivers.
        s.feedbackButton.performClick();
        ShadowActivity.IntentForResult fb = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(FeedbackActivity.class.getName(), fb.intent.getComponent().getClassName());
        assertEquals(601, fb.requestCode);
        successDialogCloses(s, fb.intent);
        // Back finishes settings with result code 10002.
        s.backButton.performClick();
        assertTrue(s.isFinishing());
        assertEquals(10002, shadowOf(s).getResultCode());
    }

    @Test
    public void changeLogoListsTheIconsAndSwitchesTheLauncherAlias() {
        SettingActivity s = settings(MAIN);
        s.themeButton.performClick();
        ChangeLogoActivity c = next(s, ChangeLogoActivity.class);
        RecyclerView list = c.logoList;
        String[] names = {"Vibrator", "Calculator", "Files", "Compass"};
        int[] icons = {R.mipmap.logo_main, R.mipmap.logo_calculator, R.mipmap.logo_files, R.mipmap.logo_compass};
        // Four icons in order, each with its own mipmap; only the first, the current MAIN alias,
        // shows the check and the default mark.
        assertEquals(4, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            ChangeLogoActivity.LogoAdapter.LogoViewHolder h = row(list, i);
            assertEquals(names[i], h.nameView.getText().toString());
            assertEquals(icons[i], shadowOf(h.iconView.getDrawable()).getCreatedFromResId());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, h.checkView.getVisibility());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, h.defaultView.getVisibility());
        }
        ChangeLogoActivity.LogoAdapter.LogoViewHolder calc = row(list, 1);
        // Clicking Calculator moves the check at once, but nothing is applied to the launcher yet.
        calc.selectedView.performClick();
        idle(10);
        assertEquals(View.VISIBLE, ((ChangeLogoActivity.LogoAdapter.LogoViewHolder) row(list, 1)).checkView.getVisibility());
        assertEquals(View.GONE, ((ChangeLogoActivity.LogoAdapter.LogoViewHolder) row(list, 0)).checkView.getVisibility());
        // back leaves the launcher as it was
        c.backButton.performClick();
        assertTrue(c.isFinishing());
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, state(CALC));
        assertEquals(MAIN, LauncherAliasManager.Holder.INSTANCE.currentAlias);

        // Reopening the icon list and confirming the Calculator choice enables CALC and disables
        // MAIN.
        s.themeButton.performClick();
        c = next(s, ChangeLogoActivity.class);
        ((ChangeLogoActivity.LogoAdapter.LogoViewHolder) row(c.logoList, 1)).selectedView.performClick();
        c.confirmButton.performClick();
        assertTrue(c.isFinishing());
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(CALC));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(MAIN));
    }

    @Test
    public void homeKeepsAChosenIconUnlessRemoteSaysOtherwise() {
        Application app = RuntimeEnvironment.getApplication();
        // Starts from a device where the Calculator icon is already chosen: CALC enabled and MAIN
        // disabled.
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, CALC), COMPONENT_ENABLED_STATE_ENABLED, 0);
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, MAIN), COMPONENT_ENABLED_STATE_DISABLED, 0);
        // An empty remote change_logo_status leaves that choice alone: the app runs under CALC,
        // and the settings avatar shows the calculator logo.
        PrefsHelper.remote.put("change_logo_status", "");
        SettingActivity s = settings(CALC);
        assertEquals(CALC, LauncherAliasManager.Holder.INSTANCE.currentAlias);
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(CALC));
        assertEquals(R.mipmap.logo_calculator, shadowOf(s.avatarView.getDrawable()).getCreatedFromResId());

        // With logoStatus cleared and remote change_logo_status set to 2, starting from CALC
        // re-enables MAIN, disables CALC and finishes the home screen.
        IapStatus.Holder.INSTANCE.logoStatus = 0;
        PrefsHelper.remote.put("change_logo_status", "2");
        MainActivity home = home(CALC);
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(MAIN));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(CALC));
        assertTrue(home.isFinishing());
    }

    private static FAQActivity faq(boolean hasVibrator) {
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Whether the shadow vibrator reports a motor decides which FAQ layout is built.
        shadowOf(vibrator).setHasVibrator(hasVibrator);
        VibrateHelper.SingletonHolder.instance.vibrator = vibrator; // as MainActivity sets it
        FAQActivity a = Robolectric.buildActivity(FAQActivity.class, new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class)).setup().get();
        idle(10);
        // Measuring and laying out at 480 by 4000 px makes the list bind its rows, so
        // findViewHolderForAdapterPosition can return each of them.
        a.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        a.recyclerView.layout(0, 0, 480, 4000);
        return a;
    }

    @Test
    public void faqWithoutVibratorExpandsOneQuestionAtATime() {
        FAQActivity a = faq(false);
        RecyclerView list = a.recyclerView;
        // Without a motor, the list has three questions and a button row at position 3.
        assertEquals(4, list.getAdapter().getItemCount());
        FAQActivity.FaqAdapter.ItemHolder vib = row(list, 0), verify = row(list, 1), fake = row(list, 2);
        assertEquals("Why does my phone not vibrate?", vib.questionView.getText().toString());
        // The first question's answer and badge explain that no motor was found.
        assertEquals("Vibration needs a phone with a vibration motor. This device does not report one.", vib.answerText.getText().toString());
        assertEquals("No vibration motor found", vib.badgeText.getText().toString());
        assertEquals("Press play on the control page and hold the phone in your hand.", verify.answerText.getText().toString());
        // Only the verify answer shows an action link; the fake-vibration question has none.
        assertEquals(View.VISIBLE, verify.actionText.getVisibility());
        assertEquals("Is the vibration real?", fake.questionView.getText().toString());
        assertEquals(View.GONE, fake.actionText.getVisibility());
        // The first question starts expanded. Toggling the second moves the expansion, and
        // clicking the expanded row again collapses them all.
        assertExpanded(list, 0);
        verify.toggleArea.performClick();
        idle(10);
        assertExpanded(list, 1);
        ((FAQActivity.FaqAdapter.ItemHolder) row(list, 1)).clickArea.performClick();
        idle(10);
        assertExpanded(list, -1);
        ((FAQActivity.FaqAdapter.ButtonHolder) row(list, 3)).actionView.performClick();
        ShadowActivity.IntentForResult fb = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FeedbackActivity.class.getName(), fb.intent.getComponent().getClassName());
        assertEquals(601, fb.requestCode);
        successDialogCloses(a, fb.intent);
        // Back finishes the FAQ with result code 10002, the same as settings.
        a.backView.performClick();
        assertTrue(a.isFinishing());
        assertEquals(10002, shadowOf(a).getResultCode());
    }

    /** Only the row at {@code open} (none when -1) is expanded: 20sp in the extra-bold asset font, others 17sp semi-bold. */
    private static void assertExpanded(RecyclerView list, int open) {
        // Text size is turned back into sp by dividing by scaledDensity, within 0.01. The
        // typefaces of the last expanded row and the last collapsed row are kept and must differ;
        // when open is -1, extraBold stays null.
        Typeface extraBold = null, semiBold = null;
        for (int i = 0; i < 3; i++) {
            FAQActivity.FaqAdapter.ItemHolder h = row(list, i);
            TextView q = h.questionView;
            assertEquals(i == open ? 20f : 17f, q.getTextSize() / q.getResources().getDisplayMetrics().scaledDensity, 0.01);
            assertEquals(i == open ? View.VISIBLE : View.GONE, h.tagView.getVisibility());
            // The tag is shown and the arrow selected only on the expanded row.
            assertEquals(i == open, h.arrowView.isSelected());
            assertNotEquals(Typeface.DEFAULT, q.getTypeface());
            if (i == open) extraBold = q.getTypeface(); else semiBold = q.getTypeface();
        }
        assertNotEquals(extraBold, semiBold);
    }

    @Test
    public void faqWithVibratorLeadsWithTheHeader() {
        FAQActivity a = faq(true);
        RecyclerView list = a.recyclerView;
        // With a motor, row 0 is a header with numbered tips and a badge instead of the first
        // question, and there are still four rows.
        assertEquals(4, list.getAdapter().getItemCount());
        FAQActivity.FaqAdapter.HeaderHolder h = row(list, 0);
        assertEquals("1. Turn on vibration in your phone's sound settings.", h.questionOne.getText().toString());
        assertEquals("3. Restart the phone if vibration still stops.", h.questionThree.getText().toString());
        assertEquals(View.VISIBLE, h.badgeView.getVisibility());
        // Dismiss hides the badge, and expanding the header shows it again; each check fetches row
        // 0 anew after the idle.
        h.dismissButton.performClick();
        idle(10);
        assertEquals(View.GONE, ((FAQActivity.FaqAdapter.HeaderHolder) row(list, 0)).badgeView.getVisibility());
        ((FAQActivity.FaqAdapter.HeaderHolder) row(list, 0)).expandArea.performClick();
        idle(10);
        assertEquals(View.VISIBLE, ((FAQActivity.FaqAdapter.HeaderHolder) row(list, 0)).badgeView.getVisibility());
        ((FAQActivity.FaqAdapter.HeaderHolder) row(list, 0)).feedbackButton.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void privacyOpensThePolicyAndThePersonalizedAdsSheet() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyActivity p = Robolectric.buildActivity(PrivacyActivity.class, new Intent(app, PrivacyActivity.class)).setup().get();
        View back = p.findViewById(R.id.back_img);
        // The back icon's top margin equals the dp_44 dimension.
        assertEquals(p.getResources().getDimensionPixelOffset(R.dimen.dp_44), ((ViewGroup.MarginLayoutParams) back.getLayoutParams()).topMargin);
        // The privacy row opens PolicyActivity.
        p.privacyLayout.performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppConfig.currentPolicy); // the policy name and the url are hidden strings
        // start_cv allows personalized ads, ll_setting and close_iv keep them off, the top area only closes
        int[][] buttons = {{R.id.start_cv, 1}, {R.id.close_iv, 0}, {R.id.start_cv, 1}, {R.id.top_click_view, 1}, {R.id.ll_setting, 0}};
        for (int[] button : buttons) {
            p.adsLayout.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            idle(10);
            // the sheet opens expanded: its text and buttons are on screen
            for (int id : new int[]{R.id.personal_content_tv, R.id.start_cv, R.id.ll_setting, R.id.close_iv}) {
                // getGlobalVisibleRect returns true only while part of the view is on screen.
                assertTrue(sheet.findViewById(id).getGlobalVisibleRect(new Rect()));
            }
            assertEquals("Vibrator can show ads based on your interests. You can change this at any time.",
                    ((TextView) sheet.findViewById(R.id.personal_content_tv)).getText().toString());
            // The sheet's content is sized to the activity's parent_cl height.
            assertEquals(p.findViewById(R.id.parent_cl).getHeight(), sheet.findViewById(R.id.parent_ll).getLayoutParams().height);
            sheet.findViewById(button[0]).performClick();
            assertFalse(sheet.isShowing());
            // The choice is stored as personalized in the package's gdpr preferences file, read as
            // false when never set.
            assertEquals(button[1] == 1, app.getSharedPreferences(PKG + "_preferences_gdpr", 0).getBoolean("personalized", false));
        }
        back.performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void policyShowsItsTitleAndLoadsItsPage() {
        // Title and url arrive as extras; the title view shows the first, and the WebView loads
        // the second.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class)
                .putExtra("title", "Privacy Policy").putExtra("url", "http://127.0.0.1/policy.html");
        PolicyActivity a = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", ((TextView) a.findViewById(R.id.policy_title)).getText().toString());
        assertEquals("http://127.0.0.1/policy.html", shadowOf((WebView) a.findViewById(R.id.policy_web)).getLastLoadedUrl());
    }

    @Test
    public void applicationSetsTheContextAndCountsStartedActivities() {
        Application app = RuntimeEnvironment.getApplication();
        // The application stores itself as the global context when it starts.
        assertSame(app, AppGlobals.appContext);
        // The count is read before setup, so the check does not depend on activities other tests
        // started.
        int before = ActivityLifecycleManager.startedCount;
        ActivityController<PrivacyActivity> c = Robolectric.buildActivity(PrivacyActivity.class, new Intent(app, PrivacyActivity.class)).setup();
        // Setting up an activity raises the started count by one and makes it the current
        // activity; pausing and stopping it brings the count back down.
        assertEquals(before + 1, ActivityLifecycleManager.startedCount);
        assertSame(c.get(), ActivityLifecycleManager.currentActivity.get());
        c.pause().stop();
        assertEquals(before, ActivityLifecycleManager.startedCount);
    }
}
