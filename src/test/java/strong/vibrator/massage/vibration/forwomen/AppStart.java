/*
 * Starts the app from its launcher entry and walks the screens it opens, printing each one and
 * saving the last as an image. The package manager resolves the launcher entry, and `open` builds
 * the class that entry points to. Each round runs the paused main looper forward, prints the
 * screen's visible texts and follows whatever activity that screen started, for at most ten
 * screens. Nothing runs on the paused looper until it is idled, so each screen is printed only
 * after its timed work has had twelve seconds of looper time.
 */
package strong.vibrator.massage.vibration.forwomen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (host's part, not a test of the app): launches the app the way Android does, through the
 * manifest's launcher entry, lets the main looper run, prints each screen it reaches with its visible texts and
 * writes a PNG of the last one to target/last-screen.png. Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {
    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The host device: 200 MB free in the data directory (Robolectric reports none unless told).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // `setPackage` limits the query to this app's own activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Only the first match is used, and an empty list throws here, so the manifest must
        // declare a launcher entry.
        ResolveInfo entry = entries.get(0);
        // `targetActivity` is the class an activity-alias points to, and `open` loads that class,
        // so the launcher entry is expected to be an alias.
        System.out.println("launcher entry: " + entry.activityInfo.name + " -> " + entry.activityInfo.targetActivity);
        // The intent keeps the alias name as its component, as a real launch would, while the
        // class that is built is the alias target.
        Intent intent = new Intent(launcher).setClassName(app, entry.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = open(entry.activityInfo.targetActivity, intent);
        // The loop stops at ten screens, or earlier when a screen starts nothing new.
        for (int screens = 0; screens < 10; screens++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            print(activity);
            // `getNextStartedActivity` consumes the recorded intent, so each started screen is
            // followed once; null means the current screen stayed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The previous activity is left as it is, and only the newest one is printed and
            // drawn.
            activity = open(next.getComponent().getClassName(), next);
        }
        View root = activity.getWindow().getDecorView();
        // `createBitmap` rejects a zero width or height, which a decor view that was never laid
        // out would report, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the `target` directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/last-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen: target/last-screen.png");
    }

    /**
     * `setup()` takes the activity through create, start and resume. `Class.forName` throws if the
     * name does not resolve.
     */
    private static Activity open(String className, Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "") + " " + texts);
    }

    /**
     * Walks depth-first in layout order. `isShown` is false when the view or any ancestor is
     * hidden, so a hidden branch is skipped whole, and empty texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
