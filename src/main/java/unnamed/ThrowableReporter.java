/*
 * Abstract hooks for adding a suppressed throwable, printing a stack trace to a writer, and
 * reporting suppressed throwables.
 */
package unnamed;

import java.io.PrintWriter;

public abstract class ThrowableReporter {
    public abstract void addSuppressed(Throwable cause, Throwable exception);

    public abstract void printStackTrace(Throwable throwable, PrintWriter printWriter);

    public abstract void reportSuppressed(Throwable throwable);
}
