package unnamed;

import android.content.Context;

/* Stand-in for the maker's ad library: one network's unit id; network is the placement prefix ("a", "f", "p"). */
public class AdServerConfig {
    public final String id;
    public final String network;

    public AdServerConfig(Context context, String id, String network) {
        this.id = id;
        this.network = network;
    }
}
