/*
 * Delivers a task's result to the owner's success listener when run. The listener is read, and
 * called, while owner.lock is held. If no listener is set, nothing happens and the result is never
 * read.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TaskSuccessRunnable implements Runnable {

    public final TaskOwner owner;

    public final TaskResult result;

    public TaskSuccessRunnable(TaskOwner owner, TaskResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            OnSuccessListener listener = owner.successListener;
            if (listener != null) {
                // getResult is called only when a listener exists, inside the lock.
                Object value = result.getResult();
                listener.onSuccess(value);
            }
        }
    }
}
