/*
 * Turns a Throwable into a thrown SynchronizationException with a database-open timeout message,
 * keeping the original as its cause; apply never returns normally.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class TimeoutExceptionMapper implements SQLiteEventStore.Function {
    public static final TimeoutExceptionMapper INSTANCE = new TimeoutExceptionMapper();

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
    public final Object apply(Object obj) {
        // A non-Throwable argument fails this cast with ClassCastException.
        Throwable cause = (Throwable) obj;
        StoreEncoding encoding = SQLiteEventStore.i;
        throw new SynchronizationException("Timed out while trying to open db.", cause);
    }
}
