/*
 * Handler that ignores its arguments and marks the holder's view state as ready, then asks that
 * state to update.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzblp;
import com.google.android.gms.internal.ads.zzcib;

import java.util.Map;

public final class ReadyFlagSetter implements zzblp {
    public final AdWebViewHolder target;

    public ReadyFlagSetter(AdWebViewHolder holder) {
        this.target = holder;
    }

    @Override // com.google.android.gms.internal.ads.zzblp
    public final void zza(Object obj, Map map) {
        AdWebViewHolder holder = this.target;
        // The sender must be a zzcib or the cast throws ClassCastException; the map is never read.
        zzcib webView = (zzcib) obj;
        ViewState state = holder.viewState;
        // The flag is set before update runs, so the update already sees the state as ready.
        state.ready = true;
        state.update();
    }
}
