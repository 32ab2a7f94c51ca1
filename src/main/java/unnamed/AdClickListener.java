/*
 * Passes onAdClicked as the action that the owning dispatcher's listener set dispatches, so one
 * click here reaches the listeners held there.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzazi;

public final class AdClickListener implements zzazi {
    public final AdEventDispatcher owner;

    public AdClickListener(AdEventDispatcher adEventDispatcher) {
        this.owner = adEventDispatcher;
    }

    @Override // com.google.android.gms.internal.ads.zzazi
    public final void onAdClicked() {
        this.owner.listenerSet.dispatch(zzazi::onAdClicked);
    }
}
