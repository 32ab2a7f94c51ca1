// Stand-in for the maker's ad library (not served), as the pay screen names it: the banner ad manager; no fill, so it never holds a banner.
package ads;

import adcore.AdHolder;

public class AdManager {
    private static final AdManager instance = new AdManager();
    public Object listener;
    public AdHolder holder;

    public static AdManager getInstance() {
        return instance;
    }
}
