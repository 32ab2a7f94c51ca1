/*
 * Bundles what a media source needs: the given factory, a stream factory, a new allocator pool,
 * and a buffer target that starts at 1048576 bytes (1 MiB).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaau;
import com.google.android.gms.internal.ads.zzaba;
import com.google.android.gms.internal.ads.zzaee;
import com.google.android.gms.internal.ads.zzpx;

public final class PlayerConfig implements zzaau {
    public final zzaba streamFactory;
    public final zzaee factory;
    public int targetBufferBytes = 1048576;
    public final AllocatorPool allocator = new AllocatorPool();

    public PlayerConfig(zzaee factory, zzpx extractorFactory) {
        this.factory = factory;
        // The lambda captures extractorFactory, so each call builds a new ExtractorWrapper around
        // that same factory.
        this.streamFactory = () -> new ExtractorWrapper(extractorFactory);
    }
}
