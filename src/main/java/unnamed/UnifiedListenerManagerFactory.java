/*
 * Zero-argument function singleton used as a lazy initializer. Each invoke builds a new okdownload
 * UnifiedListenerManager, so the instance is shared only because SingleDownloader keeps it in its
 * lazy delegate.
 */
package unnamed;

import com.liulishuo.okdownload.UnifiedListenerManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnifiedListenerManagerFactory extends Lambda<UnifiedListenerManager> implements Function0<UnifiedListenerManager> {
    public static final UnifiedListenerManagerFactory INSTANCE;

    static {
        INSTANCE = new UnifiedListenerManagerFactory();
    }

    public UnifiedListenerManagerFactory() {
        super(0);
    }

    @Override
    public UnifiedListenerManager invoke() {
        return new UnifiedListenerManager();
    }
}
