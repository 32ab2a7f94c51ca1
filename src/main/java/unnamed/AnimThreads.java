/*
 * Shared, unbounded cached thread pool that reuses idle threads.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AnimThreads {
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();
}
