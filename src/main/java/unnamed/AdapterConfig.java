/*
 * Bundles a config holder, an adapter provider and an adapter class name. A null class name is
 * replaced by a fixed default.
 */
package unnamed;

public final class AdapterConfig {
    public final AdConfigHolder holder;
    public final AdapterProvider adapterProvider;
    public final String adapterClassName;

    public AdapterConfig(AdConfigHolder holder, AdapterProvider adapterProvider, String adapterClassName) {
        this.holder = holder;
        this.adapterProvider = adapterProvider;
        this.adapterClassName = adapterClassName == null ? "com.google.ads.mediation.admob.AdMobAdapter" : adapterClassName;
    }

    public final AdapterInfo getAdInfo() {
        // The info is read through the holder's own provider rather than the adapterProvider
        // field.
        return holder.adapterProvider.adapterInfo;
    }
}
