/*
 * Each zzb call gets a Session from the provider and wraps it in a new SessionWrapper.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

public final class SessionWrapperFactory implements zzgdq {
    public final zzgeb<Session> provider;

    public SessionWrapperFactory(zzgeb<Session> provider) {
        this.provider = provider;
    }

    @Override
    public final Object zzb() {
        return new SessionWrapper(provider.zzb());
    }
}
