/*
 * Forwards the zzf overlay callback to the owning dispatcher, whose listener registry is asked to
 * call zze on its listeners.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzv;
import com.google.android.gms.internal.ads.zzcwh;

public final class AdOverlayForwarder implements zzv {

   public final AdEventDispatcher owner;

   public AdOverlayForwarder(AdEventDispatcher adEventDispatcher) {
      this.owner = adEventDispatcher;
   }

   @Override
   public final void zzf() {
      this.owner.listenerRegistry.notifyListeners(zzcwh::zze);
   }
}
