package unnamed;

/**
 * Runnable that gives its stored item to the owner's state callback, looking that callback up only
 * when run is called.
 */
public final class DeferredDispatchTask implements Runnable {
    public final TaskDispatcher owner;
    public final DispatchItem task;

    public DeferredDispatchTask(TaskDispatcher owner, DispatchItem task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        this.owner.state.callback.zzb(this.task);
    }
}
