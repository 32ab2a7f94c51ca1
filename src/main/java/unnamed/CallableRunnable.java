/*
 * Runs a Callable on the thread that invokes run, then posts its result to a Handler so the
 * callback fires on that handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public class CallableRunnable implements Runnable {

    public final Callable task;
    public final Handler handler;
    public final BackgroundThread.ResultCallback callback;

    public CallableRunnable(BackgroundThread resultReceiver, Callable task, Handler handler, BackgroundThread.ResultCallback callback) {
        this.task = task;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result = null;
        try {
            // Any exception from the task is swallowed, and the callback then receives null. A
            // null result therefore looks the same as a failed task.
            result = task.call();
        } catch (Exception ignored) { // NOPMD
        }
        final Object finalResult = result;
        // The result is posted rather than delivered directly, so onResult always runs later on
        // the handler's looper, even when run is already on that thread.
        handler.post(new Runnable() { // NOPMD
            @Override
            public void run() {
                callback.onResult(finalResult);
            }
        });
    }
}
