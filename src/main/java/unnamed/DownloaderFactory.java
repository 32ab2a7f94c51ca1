/*
 * Zero-argument function singleton used as a lazy initializer. Each invoke builds a new
 * SingleDownloader through its marker constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloaderFactory extends Lambda<SingleDownloader> implements Function0<SingleDownloader> {
    public static final DownloaderFactory INSTANCE;

    static {
        INSTANCE = new DownloaderFactory();
    }

    public DownloaderFactory() {
        super(0);
    }

    @Override
    public SingleDownloader invoke() {
        return new SingleDownloader(null);
    }
}
