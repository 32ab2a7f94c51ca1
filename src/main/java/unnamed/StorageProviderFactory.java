/*
 * Builds a RetryingCache around a fresh StorageHelper on each zzb() call. It uses the shared
 * ServiceModule instance, a context, a clock from its provider and a long value read from
 * ConfigRegistry.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzflb;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

import java.util.Objects;

public final class StorageProviderFactory implements zzgdq {
  public final zzgeb<StorageHelper> storageProvider;

  public final zzgeb<Clock> clockProvider;

  public StorageProviderFactory(
      zzgeb<StorageHelper> storageProvider, zzgeb<Clock> clockProvider) {
    this.storageProvider = storageProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public final Object zzb() {
    // The storage provider is never asked for a value. It must be a StorageHelperFactory whose
    // context provider is a ContextProvider, or the casts throw ClassCastException.
    StorageHelperFactory helperFactory = (StorageHelperFactory) storageProvider;
    zzflb service = ServiceModule.instance;
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    Context context = ((ContextProvider) helperFactory.contextProvider).getContext();
    StorageHelper storageHelper = new StorageHelper(service, context);
    Clock clock = clockProvider.zzb();
    return new RetryingCache<>(
        storageHelper,
        ConfigRegistry.INSTANCE.getValue().longValue(),
        clock);
  }
}
