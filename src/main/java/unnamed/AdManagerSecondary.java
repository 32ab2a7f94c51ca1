package unnamed;

import android.app.Activity;

/**
 * The second full-screen ad. loadType tells which page asked for it (2 pattern page, 3 reward
 * fallback).
 */
public class AdManagerSecondary extends MainInterstitialAdManager {
    public static AdManagerSecondary instance;
    public int loadType;

    public AdManagerSecondary() {
    }

    public AdManagerSecondary(Object marker) {
    }

    public static AdManagerSecondary getInstance() {
        if (instance == null) {
            instance = new AdManagerSecondary();
        }
        return instance;
    }

    public void loadAd(Activity activity, int type) {
        loadType = type;
        load(activity);
    }
}
