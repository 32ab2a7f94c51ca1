/*
 * Bridges a completed PendingTask into a continuation that itself yields a task, and relays that
 * second task's outcome to a CompletableTask. zza(task) hands the work to the executor through
 * ContinuationRunnable. The cancel, failure and success callbacks then copy whatever the
 * continuation's task ends with into taskSource. The consumer therefore waits on taskSource alone.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.zzq;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult> implements
        OnCanceledListener,
        OnFailureListener,
        OnSuccessListener<TContinuationResult>,
        zzq<TResult> {

    public final Executor executor;
    public final Continuation<TResult, PendingTask<TContinuationResult>> continuation;
    public final CompletableTask<TContinuationResult> taskSource;

    public ContinuationTask(
            Executor executor,
            Continuation<TResult, PendingTask<TContinuationResult>> continuation,
            CompletableTask<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void zza() {
        // The no-argument zza is not supported, and any call to it throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        // Cancellation of the continuation's task cancels taskSource as well.
        taskSource.setCanceled();
    }

    @Override
    public final void onFailure(Exception e) {
        // Failure of the continuation's task is passed on unchanged as the exception of
        // taskSource.
        taskSource.setException(e);
    }

    @Override
    public final void onSuccess(TContinuationResult taskResult) {
        // Success of the continuation's task becomes the result of taskSource.
        taskSource.setResult(taskResult);
    }

    @Override
    public final void zza(PendingTask<TResult> task) {
        // The continuation runs on the supplied executor rather than on the thread that completed
        // the task.
        executor.execute(new ContinuationRunnable(this, task));
    }
}
