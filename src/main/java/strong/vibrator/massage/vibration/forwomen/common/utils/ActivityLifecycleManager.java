/*
 * Tracks the app's foreground activity and the number of started activities. Each time the app
 * goes to the background, it records whether the last shown activity is an ad activity or one
 * whose simple class name has a given prefix and suffix. It gets both per-activity callbacks and
 * process lifecycle events, so nothing is tracked until register is called with the Application.
 * All state lives in static fields. screenCheckPending is set by refreshActivityMatch and cleared
 * by the next onActivityStarted, and it keeps onActivityStopped from refreshing again until an
 * activity starts.
 */
package strong.vibrator.massage.vibration.forwomen.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;

import strings.StringDecoder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleManager implements LifecycleEventObserver, Application.ActivityLifecycleCallbacks {
    public static final ActivityLifecycleManager instance = new ActivityLifecycleManager();
    /**
     * Goes up on each start and down on each stop, so it is zero when nothing is visible: A
     * started (1), B started (2), A stopped (1), B stopped (0).
     */
    public static int startedCount = 0;
    /**
     * Held weakly so an activity that has finished can still be collected; it is replaced on every
     * start and resume, so it holds the last activity shown.
     */
    public static WeakReference<Activity> currentActivity = null;
    public static boolean screenCheckPending = false;
    /**
     * Whether the activity shown when the app last went to the background was an
     * ad activity or an activity whose class name matches the expected pattern.
     */
    public static boolean activityMatched;

    private ActivityLifecycleManager() {}

    public final void register(Application app) {
        // Throws if app is null; any exception while registering is printed and swallowed, which
        // leaves the manager unregistered.
        Intrinsics.checkNotNull(app, StringDecoder.decode("", ""));
        try {
            app.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode("", ""));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode("", ""));
        currentActivity = new WeakReference<>(activity);
        startedCount++;
        if (startedCount == 1 && screenCheckPending) {
            PowerManager pm = (PowerManager) activity.getSystemService(StringDecoder.decode("", ""));
            if (pm != null) pm.isInteractive();
        }
        // Cleared on every start, so the next time the count drops to zero, onActivityStopped may
        // refresh again.
        screenCheckPending = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode("", ""));
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode("", ""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode("", ""));
        startedCount--;
        // The refresh runs only when no refresh is pending and the screen is interactive, so a
        // stop caused by the screen turning off leaves activityMatched unchanged.
        if (startedCount <= 0) {
            if (!screenCheckPending) {
                PowerManager pm = (PowerManager) activity.getSystemService(StringDecoder.decode("", ""));
                boolean interactive = pm != null && pm.isInteractive();
                if (interactive) {
                    refreshActivityMatch();
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode("", ""));
        Intrinsics.checkNotNull(outState, StringDecoder.decode("", ""));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode("", ""));
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // The process ON_STOP refreshes whatever the state of screenCheckPending or the screen.
        if (event == Lifecycle.Event.ON_STOP) {
            refreshActivityMatch();
        }
    }

    public static void refreshActivityMatch() {
        screenCheckPending = true;
        Activity activity = null;
        Reference<Activity> ref = currentActivity;
        // If no activity was recorded or it has been collected, activity is null, both flags stay
        // false, and activityMatched becomes false.
        if (ref != null) activity = ref.get();
        boolean isAdActivity = activity instanceof AdActivity;
        boolean matchedByName = false;

        if (!isAdActivity) {
            if (activity != null) {
                String cls = activity.getClass().getSimpleName();
                StringDecoder.decode("", "");
                matchedByName = cls.startsWith(StringDecoder.decode("", "")) && cls.endsWith(StringDecoder.decode("", ""));
            }
        }
        activityMatched = isAdActivity || matchedByName;
    }
}
