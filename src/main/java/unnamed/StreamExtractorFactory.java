/*
 * Factory whose zza ignores its uri and map and returns a one-element array holding a new
 * StreamExtractor on each call; DEFAULT is a shared instance.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzpr;
import com.google.android.gms.internal.ads.zzpx;

import java.util.Map;

public final class StreamExtractorFactory implements zzpx {
    public static final zzpx DEFAULT = new StreamExtractorFactory();

    @Override
    public final zzpr[] zza(Uri uri, Map map) {
        zzpx factory = StreamExtractor.FACTORY;
        return new zzpr[]{new StreamExtractor()};
    }
}
