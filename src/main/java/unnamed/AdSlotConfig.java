/*
 * Holds an ad unit id together with two zzbty values, all set once in the constructor; either
 * zzbty value may be null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbty;

import javax.annotation.Nullable;

public final class AdSlotConfig {

    public final String unitId;
    @Nullable
    public final zzbty firstTemplate;
    @Nullable
    public final zzbty secondTemplate;

    public AdSlotConfig(String unitId, @Nullable zzbty firstTemplate, @Nullable zzbty secondTemplate) {
        this.unitId = unitId;
        this.firstTemplate = firstTemplate;
        this.secondTemplate = secondTemplate;
    }
}
