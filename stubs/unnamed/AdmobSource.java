package unnamed;

import android.content.Context;

/* Stand-in for the maker's ad library: a unit id of one network. */
public class AdmobSource extends AdServerConfig {
    public AdmobSource(Context context, String id) {
        super(context, id, "a");
    }
}
