/*
 * Carries out each ThrowableReporter operation with the matching Throwable call: adding a
 * suppressed exception, printing to a given writer, or printing to standard error.
 */
package unnamed;

import java.io.PrintWriter;

public final class DefaultThrowableReporter extends ThrowableReporter {
    public DefaultThrowableReporter() {
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }

    @Override
    public void printStackTrace(Throwable throwable, PrintWriter printWriter) {
        throwable.printStackTrace(printWriter);
    }

    @Override
    public void reportSuppressed(Throwable throwable) {
        throwable.printStackTrace();
    }
}
