/*
 * Pairs a RateFlow.Callback with an int index as a RateFlow.Listener and adds no behaviour.
 */
package unnamed;

public class CallbackWrapper implements RateFlow.Listener {
    public final int index;
    public final RateFlow.Callback callback;

    public CallbackWrapper(RateFlow.Callback callback, int index) {
        this.callback = callback;
        this.index = index;
    }
}
