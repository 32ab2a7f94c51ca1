/*
 * Holder.INSTANCE is the shared object; checkStatus defers to AdUtils, and isGroupB answers from a
 * cached read of "vib_ab_group".
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** Cached remote flags of the home screen; 0 (or null) means not read yet. */
public class IapStatus {
    public int logoStatus;
    public int status;
    public int clIapStatus;
    public Object config;

    public boolean checkStatus(Context context) {
        return AdUtils.isAdAllowed(context);
    }

    public boolean isGroupB(Context context) {
        if (config == null) {
            // Read once, with "A" as the default, then cached, so later changes in the store go
            // unseen; only an exact "B" gives true.
            config = Holder.store.getString("vib_ab_group", "A");
        }
        return TextUtils.equals("B", (String) config);
    }

    public static class Holder {
        public static final IapStatus INSTANCE = new IapStatus();
        public static final PrefsHelper store = PrefsHelper.getInstance(null);
    }
}
