/*
 * Factory whose zza returns an already completed future holding a new TimestampedState. The state
 * is built from the config and the clock's current time in milliseconds, read at each call rather
 * than at construction.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzeld;
import com.google.android.gms.internal.ads.zzfla;

public final class TimestampedStateFactory implements zzeld<TimestampedState> {
    public final Clock clock;
    public final AdRequestConfig dataStore;

    public TimestampedStateFactory(Clock clock, AdRequestConfig config) {
        this.clock = clock;
        this.dataStore = config;
    }

    @Override
    public final zzfla<TimestampedState> zza() {
        return FutureUtils.immediateFuture(new TimestampedState(this.dataStore, this.clock.currentTimeMillis()));
    }
}
