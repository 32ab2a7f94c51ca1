package unnamed;

import android.content.Context;

/* Stand-in for the maker's ad library: a unit id of one network. */
public class AdmobTieredAdUnit extends AdServerConfig {
    public AdmobTieredAdUnit(Context context, String id) {
        super(context, id, "a");
    }
}
