/*
 * Factory that assembles a ServiceImpl from four injected sources. The context and executor come
 * through their providers' zzb calls. The config and runnable are read straight from the holders
 * of the concrete module types.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbjx;
import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ServiceProviderFactory implements zzgdq<ServiceImpl> {
    public final zzgeb<AppContext> contextProvider;
    public final zzgeb<zzbjx> configProvider;
    public final zzgeb<Runnable> runnableProvider;
    public final zzgeb<Executor> executorProvider;

    @Override
    public final Object zzb() {

        AppContext context = contextProvider.zzb();

        // The config provider must be a ConfigModule, or this cast throws ClassCastException. Its
        // holder's config is read directly instead of through zzb.
        ConfigModule configModule = (ConfigModule) configProvider;
        zzbjx config = configModule.holder.config;
        // A null config fails here with the given message before ServiceImpl is built.
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");

        // The same direct-holder access applies to the runnable provider, which must be a
        // RunnableModule.
        Runnable runnable = ((RunnableModule) runnableProvider).holder.runnable;

        Executor executor = executorProvider.zzb();

        // Each call returns a new ServiceImpl.
        return new ServiceImpl(context, config, runnable, executor);
    }

    public ServiceProviderFactory(zzgeb<AppContext> contextProvider, zzgeb<zzbjx> configProvider, zzgeb<Runnable> runnableProvider, zzgeb<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.runnableProvider = runnableProvider;
        this.executorProvider = executorProvider;
    }
}
