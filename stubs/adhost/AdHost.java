// Stand-in for the maker's ad library (not served), as the pay screen names it: the shared ad host.
package adhost;

import adbase.AdHostBase;

public class AdHost extends AdHostBase {
    public static AdHostBase instance;
}
