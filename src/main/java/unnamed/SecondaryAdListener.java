package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Result of showing the second full-screen ad.
 */
public class SecondaryAdListener extends PrimaryAdListener {
    public SecondaryAdListener(Fragment fragment) {
        super(fragment);
    }

    @Override
    public InterstitialAdManager manager() {
        return AdManagerSecondary.getInstance();
    }
}
