package unnamed;

/**
 * Holder of the home banner loader, torn down with the home screen.
 */
public class BannerAdManager {
    public static BannerAdManager instance;
    public static AdLoadCallback listener;
    public AdLoader adLoader;

    public static synchronized BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }
}
