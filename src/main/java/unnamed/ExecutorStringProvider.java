/*
 * Provider whose zza call hands the stored string future, the shared StringConverter instance and
 * the stored executor to FutureUtils.create. A new result is built on every call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeld;
import com.google.android.gms.internal.ads.zzfla;

import java.util.concurrent.Executor;

public final class ExecutorStringProvider implements zzeld {
    public final zzfla<String> stringProvider;
    public final Executor executor;

    public ExecutorStringProvider(zzfla<String> stringProvider, Executor executor) {
        this.stringProvider = stringProvider;
        this.executor = executor;
    }

    @Override
    public final zzfla zza() {
        return FutureUtils.create(this.stringProvider, StringConverter.INSTANCE, this.executor);
    }
}
