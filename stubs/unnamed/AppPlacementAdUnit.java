package unnamed;

import android.content.Context;

/* Stand-in for the maker's ad library: an app-placement unit id with its app id. */
public class AppPlacementAdUnit extends AdServerConfig {
    public final String appId;

    public AppPlacementAdUnit(Context context, String id, String appId) {
        super(context, id, "p");
        this.appId = appId;
    }
}
