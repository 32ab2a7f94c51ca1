/*
 * Groups Disposable resources so they are disposed together. The volatile disposed flag gives a
 * lock-free fast path and is re-checked under the monitor, so add, remove and dispose agree on
 * when the group closes. dispose detaches the lazily created set under the lock and disposes its
 * entries outside it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Null until the first add, and null again after dispose.
     */
    public OpenHashSet<Disposable> resources;

    public volatile boolean disposed;

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        List<Throwable> errors = null;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Setting the flag and detaching the set happen in one locked step, so a racing add
            // either joins this set or disposes its own argument.
            disposed = true;
            set = resources;
            resources = null;
        }

        if (set != null) {
            Object[] array = set.table;
            // Empty table slots are null, and the instanceof check skips them.
            for (Object o : array) {

                if (o instanceof Disposable) {
                    Disposable d = (Disposable)o;
                    try {
                        d.dispose();
                    } catch (Throwable ex) {
                        AppUtils.rethrowIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList<Throwable>();
                        }
                        errors.add(ex);
                    }
                }
            }
            // Reached only after every entry has been tried: one failure is rethrown via
            // ExceptionHelper.wrap, and several are thrown together as a CompositeException.
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrap(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    public boolean delete(Disposable disposable) {
        if (remove(disposable)) {
            ((DisposableHandle) disposable).dispose();
            return true;
        }
        return false;
    }

    public boolean add(Disposable d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        resources = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Once the group is disposed, the argument is disposed at once and false is returned.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        // A null argument throws NullPointerException, even after disposal.
        Objects.requireNonNull(d, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            if (set != null) {
                // linear probing lookup in the open-addressing table
                Object[] table = set.table;
                int mask = set.mask;
                // Example: with mask 15 and a mixed hash of 42, probing starts at slot 10 and then
                // goes to 11, 12 and so on, wrapping from 15 to 0, until it finds a match or an
                // empty slot.
                int pos = OpenHashSet.mix(d.hashCode()) & mask;
                Object current = table[pos];
                if (current != null) {
                    if (current.equals(d)) {
                        set.removeEntry(pos, table, mask);
                        return true;
                    }
                    while (true) {
                        pos = (pos + 1) & mask;
                        current = table[pos];
                        if (current == null) {
                            return false;
                        }
                        if (current.equals(d)) {
                            set.removeEntry(pos, table, mask);
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }
}
