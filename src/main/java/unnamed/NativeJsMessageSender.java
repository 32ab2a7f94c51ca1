/*
 * Result callback. On success it sends a sendMessageToNativeJs message to the received web view,
 * with the stored map as its arguments. Failures are ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcib;
import com.google.android.gms.internal.ads.zzfko;

import java.util.Map;

public final class NativeJsMessageSender implements zzfko {
    /**
     * Only the reference is kept, so any change the caller makes to the map later shows up in the
     * message that is sent.
     */
    public final Map messageArgs;

    public NativeJsMessageSender(Map map) {
        this.messageArgs = map;
    }

    @Override // com.google.android.gms.internal.ads.zzfko
    public final void zzb(Object obj) {
        // The success value must be a zzcib, otherwise this cast throws ClassCastException.
        zzcib webView = (zzcib) obj;
        webView.zze("sendMessageToNativeJs", this.messageArgs);
    }

    @Override // com.google.android.gms.internal.ads.zzfko
    public final void zza(Throwable th) {
    }
}
