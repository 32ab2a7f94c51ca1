/*
 * Resolves the type string of an AdFormatHolder to an AdInitiater constant each time zzb is
 * called.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdq;

/**
 * Maps the configured ad format to its ad initiater.
 */
public final class AdTypeProvider implements zzgdq {
    public final AdFormatHolder source;

    public AdTypeProvider(AdFormatHolder source) {
        this.source = source;
    }

    @Override
    public final Object zzb() {
        // Matching is exact and case-sensitive. For example, "NATIVE" gives AD_LOADER, while
        // "native" or any unlisted value falls through to AD_INITIATER_UNSPECIFIED.
        switch (source.type) {
            case "BANNER":
                return AdInitiater.BANNER;
            case "INTERSTITIAL":
                return AdInitiater.INTERSTITIAL;
            case "NATIVE":
                return AdInitiater.AD_LOADER;
            case "REWARDED":
                return AdInitiater.REWARD_BASED_VIDEO_AD;
        }
        return AdInitiater.AD_INITIATER_UNSPECIFIED;
    }
}
