package unnamed;

import java.io.PrintWriter;

/**
 * Subclasses decide how suppressed throwables are attached, reported and printed.
 */
public abstract class ThrowableReporter {
    public abstract void addSuppressed(Throwable th, Throwable th2);

    public abstract void printStackTrace(Throwable th, PrintWriter printWriter);

    public abstract void reportSuppressed(Throwable th);
}
