/*
 * Final fields group a zzflb ad object with its AdConfig2 and ViewState2, all set once by the
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzflb;

public final class AdComponents {

    public final zzflb adObject;
    public final AdConfig2 config;
    public final ViewState2 viewState;

    public AdComponents(zzflb adObject, AdConfig2 config, ViewState2 viewState) {
        this.adObject = adObject;
        this.config = config;
        this.viewState = viewState;
    }
}
