/*
 * Keeps one lazily built AppContextHelper for the whole process, guarded by the lock on a single
 * static instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class ContextSingleton {

    public static ContextSingleton instance = new ContextSingleton();

    public AppContextHelper cachedHelper = null;

    public ContextSingleton() {
    }

    /**
     * 获取预存的{@link AppContextHelper}实例。如果没有已有的{@link AppContextHelper}实例，则初始化一个。
     */
    @RecentlyNonNull
    public static AppContextHelper getHelper(@RecentlyNonNull Context context) {
        ContextSingleton singleton = instance;
        // Locking the shared instance means concurrent first callers build only one helper.
        synchronized (singleton) {
            if (singleton.cachedHelper == null) {
                Context applicationContext;
                // The application context is preferred so the cached helper does not keep a
                // short-lived context alive. The given context is used only when it has no
                // application context. Once a helper exists, the context passed on later calls is
                // ignored.
                if (context.getApplicationContext() != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                singleton.cachedHelper = new AppContextHelper(applicationContext);
            }
            return singleton.cachedHelper;
        }
    }
}
