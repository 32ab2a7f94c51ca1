/*
 * Shared mapper that returns the same empty result from EmptyResultHolder whatever RequestInput it
 * receives.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfjz;
import com.google.android.gms.internal.ads.zzfla;

public final class ConstantResultMapper implements zzfjz {
    public static final zzfjz INSTANCE = new ConstantResultMapper();

    @Override // com.google.android.gms.internal.ads.zzfjz
    public final zzfla zza(Object obj) {
        RequestInput input = (RequestInput) obj;
        return EmptyResultHolder.emptyResult;
    }
}
