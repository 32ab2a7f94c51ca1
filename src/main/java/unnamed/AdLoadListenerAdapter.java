/*
 * Forwards ad-load callbacks to a listener: a successful load passes the stored request data to
 * onAdLoaded, and a failed load passes the error info from adError.b() to onAdFailedToLoad.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzazm;

public final class AdLoadListenerAdapter extends AdLoadCallback{
    public final AdFailureListener listener;
    public final AdRequestData ad;

    public AdLoadListenerAdapter(AdFailureListener listener, AdRequestData ad) {
        this.listener = listener;
        this.ad = ad;
    }


    @Override
    public final void zze() {
         final AdLoadedListener listener = this.listener;
         if (listener != null) {
                listener.onAdLoaded(this.ad);
           }
     }

    @Override
    public final void zzg(zzazm adError) {
        // Both callbacks do nothing when the adapter was built with a null listener.
        if (listener != null) {
            AdErrorInfo errorInfo = adError.b();
            this.listener.onAdFailedToLoad(errorInfo);
        }

    }

    @Override
    public final void zzf(int i){

    }
}
