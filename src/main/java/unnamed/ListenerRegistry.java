/*
 * Holds ItemAnimatorListener objects in a copy-on-write list, so any iteration works on a
 * snapshot.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList<ItemAnimatorListener> listeners = new CopyOnWriteArrayList<>();
}
