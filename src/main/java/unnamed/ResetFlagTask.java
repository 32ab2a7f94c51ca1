/*
 * Runnable that sets the owner's flag to false when run.
 */
package unnamed;

public final class ResetFlagTask implements Runnable {
    public final FlagOwner owner;

    public ResetFlagTask(FlagOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.flag = false;
    }
}
