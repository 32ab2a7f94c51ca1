/*
 * Passes a zzdez config, and optionally a zzcib host, to AdRequestBase; the one-argument form
 * passes a null host.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcib;
import com.google.android.gms.internal.ads.zzdez;

public final class AdRequestWrapper extends AdRequestBase {
    public AdRequestWrapper(zzdez config) {
        super(config, null);
    }

    public AdRequestWrapper(zzdez config, zzcib host) {
        super(config, host);
    }
}
