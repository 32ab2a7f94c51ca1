package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbbq;
import com.google.android.gms.internal.ads.zzbce;
import com.google.android.gms.internal.ads.zzbre;

import java.util.Objects;

public final class AdLoaderBuilderProvider extends BaseAdLoader {
    public final BannerFactory adLoaderFactory;
    public final Context context;
    public final String adUnitId;
    public final zzbre options;

    public AdLoaderBuilderProvider(BannerFactory banner, Context context, String str, zzbre options) {
        adLoaderFactory = banner;
        this.context = context;
        adUnitId = str;
        this.options = options;
    }

    @Override
    public final Object buildAdLoader(zzbce builder) {
        Context context = this.context;
        return builder.zzd(new ObjectHolder(context), adUnitId, options, 211512000);
    }

    /**
     * Asks the remote creator for a builder binder. An in-process implementation is used directly;
     * otherwise the binder is wrapped in a proxy.
     */
    @Override
    public final Object buildAdLoaderBuilder() {
        RemoteObjectCreator creator = adLoaderFactory.remoteCreator;
        Context context = this.context;
        String str = adUnitId;
        zzbre options = this.options;
        Objects.requireNonNull(creator);
        zzbbq builderInterface = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            IBinder binder = ((AdLoaderBuilderCreator) creator.getRemoteCreator(context)).newAdLoaderBuilder(new ObjectHolder(context), str, options, 211512000);
            if (binder != null) {
                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
                if (queryLocalInterface instanceof zzbbq) {
                    builderInterface = (zzbbq) queryLocalInterface;
                } else {
                    builderInterface = new AdLoaderBuilderProxy(binder);
                }
            }
        } catch (RemoteException | RemoteObjectCreator.CreatorException e) {
            AdLogger.logException("Could not create remote builder for AdLoader.", e);
        }
        return builderInterface;
    }

    /**
     * Records a native_ad fallback for this context and returns an empty builder.
     */
    @Override
    public final Object buildNativeFallback() {
        BannerFactory.recordFallback(context, "native_ad");
        return new EmptyAdLoaderBuilder();
    }
}
