/*
 * Global record of open activities, plus a singleton that can finish them all at once.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/** The app's open activities (BaseActivity pushes and pops itself). */
public class ActivityStack {
    public static final Stack<Activity> activities = new Stack<>();
    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void finishAll() {
        // Iterates a copy so that changes to the shared stack cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared here because finished activities may not have reached onDestroy yet.
        activities.clear();
    }
}
