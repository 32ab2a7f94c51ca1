/*
 * Zero-argument function singleton that creates an executor. Each invoke returns a new fixed pool
 * of five threads, so SingleDownloader wraps it in a lazy to share one pool.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorFactory extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static final ExecutorFactory INSTANCE;

    static {
        INSTANCE = new ExecutorFactory();
    }

    public ExecutorFactory() {
        super(0);
    }

    @Override
    public ExecutorService invoke() {
        return Executors.newFixedThreadPool(5);
    }
}
