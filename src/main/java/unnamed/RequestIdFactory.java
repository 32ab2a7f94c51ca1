/*
 * Builds one AdRequestInfo per zzb call from a clock, a request tracker, a freshly issued request
 * id and the config's tag. The id comes from the counter shared through the tracker.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

import java.math.BigInteger;

public final class RequestIdFactory implements zzgdq {
    public final zzgeb<Clock> clockProvider;
    public final zzgeb<AdRequestConfig> configProvider;
    public final zzgeb<RequestTracker> trackerProvider;

    @Override
    public final Object zzb() {
        Clock clock = this.clockProvider.zzb();
        RequestTracker tracker = this.trackerProvider.zzb();
        // The config provider is cast to RequestConfigProvider, so a provider of any other type
        // throws ClassCastException here.
        String tag = ((RequestConfigProvider) this.configProvider).provide().tag;
        RequestIdCounter counter = tracker.idCounter;
        String requestId;
        // Hand out the current id and advance the shared counter atomically
        synchronized (counter) {
            // Example: with next at 41, this request gets "41", next becomes 42 and last records
            // "41". The lock stops two concurrent calls from getting the same id.
            requestId = counter.next.toString();
            counter.next = counter.next.add(BigInteger.ONE);
            counter.last = requestId;
        }
        return new AdRequestInfo(clock, tracker, requestId, tag);
    }

    public RequestIdFactory(zzgeb<Clock> clockProvider, zzgeb<RequestTracker> trackerProvider, zzgeb<AdRequestConfig> configProvider) {
        this.clockProvider = clockProvider;
        this.trackerProvider = trackerProvider;
        this.configProvider = configProvider;
    }
}
