/*
 * Banner-format loader that fills BaseAdLoader's three hooks with the context, size, ad unit and
 * request stored at construction. One hook checks the format and returns a placeholder. The other
 * two create the ad either through the factory or through a builder supplied by the caller.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazx;
import com.google.android.gms.internal.ads.zzbce;
import com.google.android.gms.internal.ads.zzbre;

public final class BannerLoader extends BaseAdLoader {
    public final BannerFactory factory;

    public final Context context;

    public final zzazx adSize;
    public final String adUnitId;
    public final zzbre request;

    public BannerLoader(BannerFactory factory, Context context, zzazx adSize, String adUnitId, zzbre request) {
        super();
        this.factory = factory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.request = request;
    }

    @Override
    public final Object prepareAd() {
        // The format check runs before the placeholder is created.
        BannerFactory.checkFormat(context, "banner");
        return new BannerPlaceholder();
    }

    @Override
    public final Object loadAd() {
        // Passes 1 as the final argument to the factory's create method.
        return factory.adFactory.create(context, adSize, adUnitId, request, 1);
    }

    @Override
    public final Object loadAdWithBuilder(zzbce builder) {
        // Wraps the context in a new AdContext on every call before handing it to the builder.
        return builder.zzb(new AdContext<>(context), adSize, adUnitId, request, 211512000);
    }
}
