/*
 * Supplies an ad loader builder to the BaseAdLoader caller in one of three ways: through a given
 * zzbce builder, through a remote creator whose binder is wrapped as zzbbq, or as a fallback after
 * recording a "native_ad" fallback. The first two use the context, ad unit id and options given to
 * the constructor, and each wraps the context in ObjectHolder before passing it on.
 */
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

    public AdLoaderBuilderProvider(BannerFactory adLoaderFactory, Context context, String adUnitId, zzbre options) {
        this.adLoaderFactory = adLoaderFactory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.options = options;
    }

    @Override
    public final Object buildAdLoader(zzbce builder) {
        Context context = this.context;
        // The same constant is passed unchanged on both the local and the remote creation path.
        return builder.zzd(new ObjectHolder(context), adUnitId, options, 211512000);
    }

    @Override
    public final Object buildAdLoaderBuilder() {
        RemoteObjectCreator creator = adLoaderFactory.remoteCreator;
        Context context = this.context;
        String adUnitId = this.adUnitId;
        zzbre options = this.options;
        // Throws NullPointerException when the factory holds no remote creator, before any binder
        // call is made.
        Objects.requireNonNull(creator);
        zzbbq builderInterface = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            IBinder binder = ((AdLoaderBuilderCreator) creator.getRemoteCreator(context)).newAdLoaderBuilder(new ObjectHolder(context), adUnitId, options, 211512000);
            if (binder != null) {
                // The local implementation is used when the binder lives in this process;
                // otherwise AdLoaderBuilderProxy wraps the binder.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
                if (localInterface instanceof zzbbq) {
                    builderInterface = (zzbbq) localInterface;
                } else {
                    builderInterface = new AdLoaderBuilderProxy(binder);
                }
            }
        } catch (RemoteException | RemoteObjectCreator.CreatorException e) {
            // Creation failures are only logged, so this method returns null on failure or on a
            // null binder, and callers must handle a null builder.
            AdLogger.logException("Could not create remote builder for AdLoader.", e);
        }
        return builderInterface;
    }

    @Override
    public final Object buildNativeFallback() {
        // Records the "native_ad" fallback for this context before handing back an
        // EmptyAdLoaderBuilder.
        BannerFactory.recordFallback(context, "native_ad");
        return new EmptyAdLoaderBuilder();
    }
}
