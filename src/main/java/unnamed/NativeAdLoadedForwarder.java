/*
 * Wraps each internal native ad given to zze in a new NativeAdImpl and passes that wrapper to the
 * public OnNativeAdLoadedListener, one wrapper per call.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbkd;

public final class NativeAdLoadedForwarder extends NativeAdListenerStub {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdLoadedForwarder(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zze(zzbkd nativeAd) {
        NativeAdImpl nativeAdWrapper = new NativeAdImpl(nativeAd);
        listener.onNativeAdLoaded(nativeAdWrapper);
    }
}
