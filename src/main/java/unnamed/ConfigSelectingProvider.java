/*
 * Factory that yields a ConfigSupplier built from one of two sources plus ProvidesConstants.value,
 * choosing the source by a boolean flag.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzflb;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ConfigSelectingProvider implements zzgdq {

	public final zzgeb<AdRequestLogger> primaryProvider;
	public final zzgeb<ExperimentConfigSource> alternateProvider;

	/**
	 * Both providers are asked for values before the flag is read; FlagKeys.USE_ALTERNATE true
	 * wraps the alternate source, false wraps the primary. A null ProvidesConstants.value throws a
	 * NullPointerException before the alternate is fetched.
	 */
	@Override
	public final Object zzb() {
		AdRequestLogger primary = this.primaryProvider.zzb();
		zzflb value = ProvidesConstants.value;
		Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
		ExperimentConfigSource alternate = this.alternateProvider.zzb();
		TypedFlag<Boolean> flag = FlagKeys.USE_ALTERNATE;
		return FlagsClient.holder.client.get(flag).booleanValue() ?
				new ConfigSupplier<>(alternate, value) :
				new ConfigSupplier<>(primary, value);
	}

	public ConfigSelectingProvider(zzgeb<AdRequestLogger> primaryProvider, zzgeb<Executor> executorProvider, zzgeb<ExperimentConfigSource> alternateProvider) {
		this.primaryProvider = primaryProvider;
		this.alternateProvider = alternateProvider;
	}

}
