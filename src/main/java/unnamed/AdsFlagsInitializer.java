/*
 * Performs one-time setup of the shared FlagStore held by FlagsClient.INSTANCE, using
 * double-checked locking on its lock so only one caller does the work. That caller records a
 * context, reads package metadata, opens the google_ads_flags preferences, registers the store as
 * their change listener, publishes a FlagStoreProvider and loads flags before marking the store
 * initialized. The initDone gate opens whether or not setup succeeds. The method returns null
 * whenever it returns normally.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzffb;

public final class AdsFlagsInitializer implements zzffb {

    public final Context context;

    public AdsFlagsInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final Object zza() {
        Context context = this.context;
        AdFlag<String> flag = AdFlags.STRING_FLAG;
        FlagStore flagStore = FlagsClient.INSTANCE.flagStore;
        // Rechecked under the lock so concurrent callers that passed the first check do not repeat
        // setup.
        if (!flagStore.initialized) {
            synchronized (flagStore.lock) {
                if (!flagStore.initialized) {
                    if (!flagStore.initializing) {
                        flagStore.initializing = true;
                    }
                    // Falls back to the given context when it has no application context.
                    flagStore.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA; a missing package or a null
                        // result is swallowed and setup continues without metadata.
                        flagStore.metaData = PackageManagerWrappers.of(flagStore.context).getApplicationInfo(flagStore.context.getPackageName(), 128).metaData;
                    } catch (PackageManager.NameNotFoundException | NullPointerException unused) {
                    }
                    try {
                        Context remote = RemoteContexts.getRemoteContext(context);
                        // Prefers a remote context, then the application context, and otherwise
                        // keeps the original one.
                        if (remote != null || (remote = context.getApplicationContext()) != null) {
                            context = remote;
                        }
                        FlagsClient flagsClient = FlagsClient.INSTANCE;
                        FlagRegistry registry = flagsClient.flagRegistry;
                        SharedPreferences sharedPreferences = context.getSharedPreferences("google_ads_flags", 0);
                        flagStore.preferences = sharedPreferences;
                        if (sharedPreferences != null) {
                            sharedPreferences.registerOnSharedPreferenceChangeListener(flagStore);
                        }
                        FlagStoreProvider provider = new FlagStoreProvider(flagStore);
                        FlagProviderHolder.PROVIDER.set(provider);
                        flagStore.loadFlags();
                        // Set only after loadFlags returns; if anything above throws, initialized
                        // stays false and a later call runs setup again.
                        flagStore.initialized = true;
                    } finally {
                        // Runs on failure too, so threads waiting on initDone are released either
                        // way.
                        flagStore.initializing = false;
                        flagStore.initDone.open();
                    }
                }
            }
        }
        return null;
    }
}
