package unnamed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class ProviderInitHandler implements Deferred.DeferredHandler {
    /**
     * Shared instance; handle ignores the provider it is given.
     */
    public static final ProviderInitHandler INSTANCE = new ProviderInitHandler();

    @Override
    public final void handle(Provider provider) {
        // Nothing to do once the provider is available.
    }
}
