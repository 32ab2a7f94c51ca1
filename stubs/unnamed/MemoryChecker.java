package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/* Stand-in for the maker's ad library: its low-memory check before a request. */
public class MemoryChecker {
    static final MemoryChecker INSTANCE = new MemoryChecker();

    public static MemoryChecker getInstance() {
        return INSTANCE;
    }

    public boolean isLowMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.lowMemory;
    }
}
