/*
 * Exception that carries a zzjq reason next to its message or cause.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzjq;

public final class AdLoadException extends Exception {
    /**
     * Set by both constructors and never changed.
     */
    public final zzjq reason;

    public AdLoadException(String detailMessage, zzjq reason) {
        super(detailMessage);
        this.reason = reason;
    }

    public AdLoadException(Throwable cause, zzjq reason) {
        super(cause);
        this.reason = reason;
    }
}
