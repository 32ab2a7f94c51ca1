package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzpr;
import com.google.android.gms.internal.ads.zzpx;

import java.util.Map;

/**
 * Extractor factory that ignores the URI and the map, and on each call returns a one-element array
 * with a new ContainerExtractor.
 */
public final class MediaExtractorFactory implements zzpx {
    public static final zzpx INSTANCE = new MediaExtractorFactory();

    @Override // com.google.android.gms.internal.ads.zzpx
    public final zzpr[] zza(Uri uri, Map map) {
        zzpx factory = ContainerExtractor.FACTORY;
        return new zzpr[]{new ContainerExtractor()};
    }
}
