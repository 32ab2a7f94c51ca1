/*
 * Factory that builds a new TimedNpaDecisionHandler on every zzb call. It first takes a Clock from
 * one injected provider and then a decision handler from the other. The providers are asked again
 * on each call, and this class keeps neither result.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

public final class ClockProviderFactory implements zzgdq<TimedNpaDecisionHandler> {

    public final zzgeb<Clock> clockProvider;
    public final zzgeb<NpaDecisionHandler> decisionHandlerProvider;

    public ClockProviderFactory(zzgeb<Clock> clockProvider, zzgeb<NpaDecisionHandler> decisionHandlerProvider) {
        this.clockProvider = clockProvider;
        this.decisionHandlerProvider = decisionHandlerProvider;
    }

    @Override
    public final TimedNpaDecisionHandler zzb() {
        Clock clock = clockProvider.zzb();
        NpaDecisionHandler decisionHandler = decisionHandlerProvider.zzb();
        return new TimedNpaDecisionHandler(clock, decisionHandler);
    }
}
