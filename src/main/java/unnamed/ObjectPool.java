/*
 * Submits the factory to poolFactory ahead of time and hands out the resulting zzfla handles in
 * first-in, first-out order. Both methods synchronize on the pool, and acquire calls fill while
 * holding that lock.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfla;
import com.google.android.gms.internal.ads.zzflb;

import java.util.Deque;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.concurrent.GuardedBy;

/**
 *  预先通过 zzflb 提交工厂任务并按顺序取出结果的队列。
 */
public final class ObjectPool<T> {
    public final Callable<T> factory;
    public final zzflb poolFactory;
    @GuardedBy(value = "this")
    public final Deque<zzfla<T>> pending = new LinkedBlockingDeque<>();

    public ObjectPool(
            Callable<T> factory,
            zzflb poolFactory) {
        this.factory = factory;
        this.poolFactory = poolFactory;
    }

    public final synchronized void fill(int size) {
        // A size at or below the current count gives zero or less, so nothing is added. For
        // example, with 1 pending and a size of 3, two more entries are submitted.
        int difference = size - pending.size();
        for (int i = 0; i < difference; i++) {
            // Each entry is a separate zzb submission of the same factory, so the pool holds
            // several independent results.
            pending.add(poolFactory.zzb(factory));
        }
    }

    public final synchronized zzfla<T> acquire() {
        // Topping up to one entry first means poll never sees an empty deque, and the oldest
        // submission is handed out.
        fill(1);
        return pending.poll();
    }
}
