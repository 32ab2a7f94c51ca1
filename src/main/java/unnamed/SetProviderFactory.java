/*
 * Factory that builds a Set through SetModule.provideSet from an element source and
 * ProvidesConstants.value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzflb;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SetProviderFactory implements zzgdq {
	public final zzgeb<ElementSource> sourceProvider;

	/**
	 * Both the constant input and the returned set are checked, so either being null throws a
	 * NullPointerException with the same message instead of yielding null.
	 */
	@Override
	public final Object zzb() {
		ElementSource source = this.sourceProvider.zzb();
		zzflb value = ProvidesConstants.value;
		Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
		Set set = SetModule.provideSet(source, value);
		Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
		return set;
	}

	public SetProviderFactory(SetModule module, zzgeb<ElementSource> sourceProvider, zzgeb<Executor> executorProvider) {
		this.sourceProvider = sourceProvider;
	}

}
