/*
 * Runs on the main looper and passes each message to an owner it holds only through a weak
 * reference, so the handler alone does not keep the owner alive. Once the owner has been
 * collected, incoming messages are dropped without error.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Main-looper handler that forwards messages to its owner while the owner is alive. */
public class WeakHandler<T extends WeakHandler.Callback> extends Handler {
    public final WeakReference<T> owner;

    public WeakHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T target = owner.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }

    public interface Callback {
        void handleMessage(Message message);
    }
}
