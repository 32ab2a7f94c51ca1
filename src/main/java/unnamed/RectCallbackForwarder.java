/*
 * Passes a MotionEventInfo's rectangle to the handler from the wrapped web view's zzR.
 */
package unnamed;

import android.graphics.Rect;

import com.google.android.gms.internal.ads.zzasi;
import com.google.android.gms.internal.ads.zzcib;
import com.google.android.gms.internal.ads.zzcjp;

public final class RectCallbackForwarder implements zzasi {
    public final zzcib webView;

    public RectCallbackForwarder(zzcib webView) {
        this.webView = webView;
    }

    @Override
    public final void zzc(MotionEventInfo info) {
        zzcjp handler = this.webView.zzR();
        Rect rect = info.rect;
        // Only the left and top coordinates are passed, with a false flag.
        handler.zza(rect.left, rect.top, false);
    }
}
