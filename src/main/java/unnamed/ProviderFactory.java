/*
 * Provider that, on each zzb call, takes a fresh SignalCollector from the wrapped provider and
 * pairs it with ProvidesConstants.DEFAULT in a new ConfigSupplier.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzflb;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ProviderFactory implements zzgdq {
    public final zzgeb<SignalCollector> provider;

    @Override
    public final Object zzb() {
        SignalCollector collector = provider.zzb();
        zzflb defaultValue = ProvidesConstants.DEFAULT;
        // A null DEFAULT fails here with a NullPointerException carrying this message.
        Objects.requireNonNull(defaultValue, "Cannot return null from a non-@Nullable @Provides method");
        return new ConfigSupplier<>(collector, defaultValue);
    }

    public ProviderFactory(zzgeb<SignalCollector> provider, zzgeb<Executor> executor) {
        this.provider = provider;
    }
}
