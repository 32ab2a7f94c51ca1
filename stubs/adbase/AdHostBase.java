// Stand-in for the maker's ad library (not served), as the pay screen names it: base of the ad host; holds its listener.
package adbase;

public class AdHostBase {
    public Object listener;
}
