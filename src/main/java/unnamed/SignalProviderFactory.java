/*
 * Factory that pairs the injected signal service with a fixed constant options value inside a new
 * ConfigSupplier on each zzb call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzflb;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class SignalProviderFactory implements zzgdq<ConfigSupplier<SignalService>> {
    public final zzgeb<SignalService> signalProvider;

    @Override
    public final Object zzb() {
        SignalService signalService = this.signalProvider.zzb();
        zzflb options = ProvidesConstants.CONSTANT;
        // A null constant fails here with the given message before any supplier is built.
        Objects.requireNonNull(options, "Cannot return null from a non-@Nullable @Provides method");
        return new ConfigSupplier<>(signalService, options);
    }

    /**
     * Only the signal provider is stored; the executor provider is accepted and not kept.
     */
    public SignalProviderFactory(zzgeb<SignalService> signalProvider, zzgeb<Executor> executorProvider) {
        this.signalProvider = signalProvider;
    }
}
