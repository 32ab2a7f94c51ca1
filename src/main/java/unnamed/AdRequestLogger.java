/*
 * Records the progress of one ad request in a shared parameter map and passes that map to a
 * listener. The signal and response callbacks (zzj, zzq) only add keys such as network type, ad
 * format and query id. The failure and load callbacks (zzbM, zzbN) set an "action" key and then
 * send the whole map to the listener, so keys added earlier go out with that event. All four
 * callbacks write into the same params.values map, so the order of the calls decides which keys an
 * event carries.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzbxf;
import com.google.android.gms.internal.ads.zzcwk;
import com.google.android.gms.internal.ads.zzcxt;
import com.google.android.gms.internal.ads.zzcyy;

public final class AdRequestLogger implements zzcyy, zzcxt, zzcwk {

    public final AdEventListener listener;
    public final AdRequestParams params;

    @Override
    public final void zzbM(zzazm adError) {
        params.values.put("action", "ftl");
        // The failure code goes through String.valueOf, so it is stored as text like the other
        // values.
        params.values.put("ftl", String.valueOf(adError.e));
        params.values.put("ed", adError.g);
        listener.onEvent(params.values);
    }

    @Override
    public final void zzbN() {
        params.values.put("action", "loaded");
        listener.onEvent(params.values);
    }

    @Override
    public final void zzj(zzbxf signalData) {
        AdRequestParams params = this.params;
        Bundle bundle = signalData.e;
        // Each network key is copied only when the bundle contains it, so a missing key leaves no
        // entry rather than getInt's default of 0.
        if (bundle.containsKey("cnt")) {
            params.values.put("network_coarse", Integer.toString(bundle.getInt("cnt")));
        }
        if (bundle.containsKey("gnt")) {
            params.values.put("network_fine", Integer.toString(bundle.getInt("gnt")));
        }
    }

    @Override
    public final void zzq(AdConfigHolder adConfigHolder) {
        AdRequestParams params = this.params;
        // Only the first ad config decides ad_format, and an empty list adds no format entry at
        // all.
        if (adConfigHolder.response.adConfigs.size() > 0) {
            switch (adConfigHolder.response.adConfigs.get(0).format) {
                case 1:
                    params.values.put("ad_format", "banner");
                    break;
                case 2:
                    params.values.put("ad_format", "interstitial");
                    break;
                case 3:
                    params.values.put("ad_format", "native_express");
                    break;
                case 4:
                    params.values.put("ad_format", "native_advanced");
                    break;
                case 5:
                    params.values.put("ad_format", "rewarded");
                    break;
                case 6:
                    params.values.put("ad_format", "app_open_ad");
                    // Set only for app-open ads: "1" when requestConfig.appOpenFlag is true,
                    // otherwise "0".
                    params.values.put("as", true != params.requestConfig.appOpenFlag ? "0" : "1");
                    break;
                default:
                    params.values.put("ad_format", "unknown");
                    break;
            }
        }
        // TextUtils.isEmpty is true for both null and "", so gqi is added only for a real query
        // id.
        if (!TextUtils.isEmpty(adConfigHolder.response.requestInfo.queryId)) {
            params.values.put("gqi", adConfigHolder.response.requestInfo.queryId);
        }
    }

    public AdRequestLogger(AdRequestParams params, AdEventListener listener) {
        this.params = params;
        this.listener = listener;
    }

}
