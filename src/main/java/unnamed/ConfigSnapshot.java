/*
 * Holds one immutable view of the config objects collected in an AdConfigProvider. The five config
 * references are taken as they are. Both maps are passed into new CompactMap instances, and
 * findModule looks names up in one of them. DEFAULT is built once from a freshly constructed
 * provider.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbje;
import com.google.android.gms.internal.ads.zzbjh;
import com.google.android.gms.internal.ads.zzbjk;
import com.google.android.gms.internal.ads.zzbjn;
import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzbju;
import com.google.android.gms.internal.ads.zzboe;

public final class ConfigSnapshot {

    public static final ConfigSnapshot DEFAULT;

    public final zzbjh primaryConfig;

    public final zzbje secondaryConfig;

    public final zzbju thirdConfig;

    public final CompactMap<String, zzbjn> moduleMap;

    public final CompactMap<String, zzbjk> modulesByName;

    public final zzbjr fourthConfig;

    public final zzboe fifthConfig;

    static {
        // Built during class initialization, so DEFAULT exists before any caller can read it.
        AdConfigProvider builder = new AdConfigProvider();
        DEFAULT = new ConfigSnapshot(builder);
    }

    public ConfigSnapshot(AdConfigProvider builder) {
        super();
        primaryConfig = builder.primaryConfig;
        secondaryConfig = builder.secondaryConfig;
        thirdConfig = builder.thirdConfig;
        moduleMap = new CompactMap<>(builder.moduleMap);
        modulesByName = new CompactMap<>(builder.modulesByName);
        fourthConfig = builder.fourthConfig;
        fifthConfig = builder.fifthConfig;
    }

    public final zzbjk findModule(String name) {
        // A name that is absent from the map yields null rather than an exception.
        return modulesByName.getOrDefault(name, null);
    }
}
