package unnamed;

/**
 * Pairs a callback with its index. Both are fixed at construction.
 */
public class CallbackWrapper implements PurchaseFlow.Listener {
    public final int index;
    public final PurchaseFlow.Callback callback;

    public CallbackWrapper(PurchaseFlow.Callback callback, int index) {
        this.callback = callback;
        this.index = index;
    }
}
