/*
 * Runnable that, when run, passes its stored message to owner.callback.zza, reading the callback
 * at run time rather than at construction.
 */
package unnamed;

public final class StringDeliveryTask implements Runnable {
    public final MessageDispatcher owner;
    public final String message;

    public StringDeliveryTask(MessageDispatcher owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        owner.callback.zza(message);
    }
}
