package unnamed;

import java.io.PrintWriter;

public final class ThrowableReporter2 extends ThrowableReporter {
    public ThrowableReporter2() {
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
