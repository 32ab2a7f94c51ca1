/*
 * Holds the collaborators needed to build an ad web view and passes them, together with per-call
 * size and helpers, to AdWebViewCreator.create. The constructor only stores its arguments.
 * createFromConfig can be called repeatedly, and each call builds a new view from the same stored
 * state.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazx;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzcib;

public final class AdWebViewFactory {
    public final Context context;
    public final AdExecutor executor;
    public final AdCookieStore cookieStore;
    public final zzcct config;
    public final ChannelHost channelHost;
    public final AdEventListener listener;
    public final SignalSource signalSource;

    public final zzcib createFromConfig(zzazx adSize, RenderProvider renderProvider, AccessHelper accessHelper) throws AdWebViewException {
        // Each call gets a new FactoryCallback bound to this factory; an AdWebViewException from
        // the creator propagates to the caller.
        return AdWebViewCreator.create(context, AdSizeMapper.fromAdSize(adSize), adSize.e, false, false, executor, listener, config, null, new FactoryCallback(this), channelHost, cookieStore, renderProvider, accessHelper);
    }

    public AdWebViewFactory(AdWebViewCreator mgr, Context context, AdExecutor executor, AdEventListener listener, zzcct config, ChannelHost channelHost, AdCookieStore cookieStore, SignalSource signalSource) {
        this.context = context;
        this.executor = executor;
        this.listener = listener;
        this.config = config;
        this.channelHost = channelHost;
        this.cookieStore = cookieStore;
        this.signalSource = signalSource;
    }
}
