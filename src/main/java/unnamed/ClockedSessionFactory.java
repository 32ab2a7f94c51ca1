/*
 * Each zzb call builds a new ClockedSession from freshly supplied session data and a clock.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

public final class ClockedSessionFactory implements zzgdq {
    public final zzgeb<SessionData> sessionProvider;
    public final zzgeb<Clock> clockProvider;

    public ClockedSessionFactory(zzgeb<SessionData> sessionProvider, zzgeb<Clock> clockProvider) {
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object zzb() {
        // The session provider is cast to SessionDataModule, so it must be that type or this call
        // throws ClassCastException.
        return new ClockedSession(((SessionDataModule) sessionProvider).provideSessionData(), clockProvider.zzb());
    }
}
