// Stand-in for the maker's ad library (not served), as the pay screen names it: a shown banner's holder.
package adcore;

import adview.AdContainer;

public class AdHolder {
    public AdContainer container;
}
