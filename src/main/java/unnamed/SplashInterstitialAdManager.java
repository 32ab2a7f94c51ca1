package unnamed;

/**
 * The full-screen ad of the splash screen.
 */
public class SplashInterstitialAdManager extends MainInterstitialAdManager {
    public static SplashInterstitialAdManager instance;

    public SplashInterstitialAdManager(Object marker) {
    }
}
