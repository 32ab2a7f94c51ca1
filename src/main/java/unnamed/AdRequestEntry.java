/*
 * Holds one ad-request entry: ad unit, order key and settings.
 */
package unnamed;

import android.text.TextUtils;

public class AdRequestEntry {
    public String adUnit;
    public RequestSettings settings;
    public String order;

    public AdRequestEntry(String adUnit, String order, RequestSettings settings) {
        // TextUtils.isEmpty is true for both null and "", so either order value reaches the
        // exception and no entry is built.
        if (!TextUtils.isEmpty(order))
        {
            this.adUnit = adUnit;
            this.settings = settings;
            this.order = order;
            return;
        }
        throw new IllegalArgumentException("Please set ADRequestList.ORDER_NULL as param.");
    }
}
