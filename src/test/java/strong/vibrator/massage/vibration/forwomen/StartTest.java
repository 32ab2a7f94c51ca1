/*
 * Drives the app's start path under Robolectric with the main looper paused, so posted and delayed
 * work runs only when a test idles the clock. Each test builds the splash from a launcher intent
 * and then passes the intent the splash started to the next activity's controller by hand, because
 * Robolectric only records started intents. The start count is read back from the JSON kept under
 * app_user_status in PreferenceStore.
 */
package strong.vibrator.massage.vibration.forwomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity;
import strong.vibrator.massage.vibration.forwomen.splash.SplashActivity;
import strong.vibrator.massage.vibration.forwomen.splash.guide.GuideActivity;
import unnamed.AdUtils;
import unnamed.NoticeDialog;
import unnamed.PreferenceStore;

/** The start path: launcher entry, splash, guide on first launch, home screen and its two pages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        // A static value outlives a single test in the same JVM, so it is reset before each one.
        AdUtils.userStatus = null;
    }

    private ActivityController<SplashActivity> launch(boolean freeStorage) {
        if (freeStorage) {
            // The arguments are block count, free blocks and available blocks, so the data
            // directory reports 50000 free blocks; launch(false) skips this, and the splash then
            // sees too little storage.
            ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, "strong.vibrator.massage.vibration.forwomen.splash.main");
        // setup() runs create, start, postCreate, resume and visible; anything the activity posts
        // waits for idle() because the looper is paused.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task due by then, delayed
        // posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int startIndex(Application app) throws Exception {
        // With nothing stored the default "{}" makes optInt return 0, so the count starts from
        // zero.
        return new JSONObject(PreferenceStore.getString(app, "app_user_status", "{}")).optInt("startIndex");
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToTheControlPage() throws Exception {
        // No fill answers at once, so the bar fills to 100 and the splash leaves within its start.
        SplashActivity splash = launch(true).get();
        assertEquals(100, splash.progressBar.getProgress());
        assertEquals(View.VISIBLE, splash.fallbackView.getVisibility());
        // getNextStartedActivity removes the intent it returns, so each started intent can be read
        // only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The guide is built from the splash's own intent, so any extras the splash set reach it.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // Creating the guide sets this flag, which is what makes a later launch skip the guide.
        assertTrue(PreferenceStore.getBoolean(app, "show_guide_page", false));
        guide.findViewById(R.id.go_to_start).performClick();
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertTrue(home.getBooleanExtra("is_new_user", false));
        assertTrue(guide.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        idle(100);
        assertEquals(0, main.pager.getCurrentItem());
    }

    @Test
    public void laterLaunchOpensHomeDirectlyAndCountsEachStart() throws Exception {
        // Marks the guide as seen, so the splash should go straight to MainActivity.
        PreferenceStore.setBoolean(app, "show_guide_page", true);
        int before = startIndex(app);
        SplashActivity splash = launch(true).get();
        assertEquals(before + 1, startIndex(app));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second splash in the same test counts again, so the count lives in preferences, not in
        // the activity.
        launch(true);
        assertEquals(before + 2, startIndex(app));
    }

    @Test
    public void tooLittleStorageShowsOnlyTheNotice() {
        SplashActivity splash = launch(false).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoticeDialog && dialog.isShowing());
        // A null handler shows the splash set up no timed move on while the notice is open.
        assertNull(splash.handler);
        // Twelve seconds of idle time still start nothing.
        idle(12000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted before the finish is checked.
        idle(10);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherIntoARunningTaskFinishesTheSplashAtOnce() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, "strong.vibrator.massage.vibration.forwomen.splash.main");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher);
        // Must be set before setup(), so that onCreate already sees a splash that is not the task
        // root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        int before = startIndex(app);
        SplashActivity splash = controller.setup().get();
        assertTrue(splash.isFinishing());
        assertNull(splash.handler);
        // Such a start adds nothing to the count.
        assertEquals(before, startIndex(app));
    }

    @Test
    public void homePagesSwipeAndBack() {
        PreferenceStore.setBoolean(app, "show_guide_page", true);
        SplashActivity splash = launch(true).get();
        // Lets any delayed work of the splash run so its next intent has been started.
        idle(12000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle(100);
        ViewPager2 pager = main.pager;
        assertEquals(2, pager.getAdapter().getItemCount());
        // smoothScroll false moves to page 1 at once, without animation.
        pager.setCurrentItem(1, false);
        idle(100);
        assertEquals(1, pager.getCurrentItem());
        // The first back returns from page 1 to page 0 and keeps the activity; only a back on page
        // 0 finishes it.
        main.onBackPressed();
        idle(100);
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
