// Stand-in for the maker's ad library (not served), as the pay screen names it: the ad coordinator singleton.
package adloader;

public class AdCoordinator {
    public static AdCoordinator instance;

    public static AdCoordinator getInstance() {
        if (instance == null) instance = new AdCoordinator();
        return instance;
    }
}
