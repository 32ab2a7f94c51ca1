/*
 * An implementation of zzpu with no state; a call to zzbi, zzbj or zzbk ends at once in an
 * unchecked exception.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzpu;
import com.google.android.gms.internal.ads.zzqm;
import com.google.android.gms.internal.ads.zzqq;

/**
 * Every method throws UnsupportedOperationException, so callers must not invoke any of them.
 */
public final class UnsupportedExtractorOutput implements zzpu {
    /**
     * Both int arguments are ignored; the method throws before it reads them.
     */
    @Override
    public final zzqq zzbi(final int adNumBands, final int numBands) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzbj() {
        throw new UnsupportedOperationException();
    }

    /**
     * seekMap is never read.
     */
    @Override
    public final void zzbk(zzqm seekMap) {
        throw new UnsupportedOperationException();
    }
}
