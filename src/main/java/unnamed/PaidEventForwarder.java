/*
 * Relays ad revenue callbacks to an OnPaidEventListener by copying three fields of the incoming ad
 * value into a new PaidEventInfo.
 */
package unnamed;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.internal.ads.zzazz;

public final class PaidEventForwarder extends AdListenerBase2 {
  /** The listener that paid events are forwarded to. */
  public final OnPaidEventListener paidEventListener;

  public PaidEventForwarder(OnPaidEventListener paidEventListener) {
    this.paidEventListener = paidEventListener;
  }

  @Override
  public final void zze(zzazz adValue) {
    // A null listener makes the callback a no-op.
    if (paidEventListener != null) {
      paidEventListener.onPaidEvent(
          new PaidEventInfo(adValue.f, adValue.g, adValue.h));
    }
  }
}
