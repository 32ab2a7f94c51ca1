/*
 * Lazily created singleton on the application context. The constructor restores premiumType from
 * "ps_iap_pt" (default -1) and the product details from a JSON array of strings under
 * "ps_iap_sdl2"; save writes back only premiumType.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** The app's billing state: product details, purchases and premiumType (1 = premium, -1 = free), kept in prefs. */
public final class IapCache {
    private static IapCache instance;
    public final Context context;
    public final List<SkuDetails> skuDetailsList = new ArrayList<>();
    public final List<Purchase> purchaseList = new ArrayList<>();
    public int premiumType;

    private IapCache(Context context) {
        this.context = context;
        premiumType = PreferenceStore.getInt(context, "ps_iap_pt", -1);
        try {
            String saved = PreferenceStore.getString(context, "ps_iap_sdl2", "");
            // An empty stored string reads as "[]". A malformed array or entry is printed and ends
            // the loading, and any entries parsed before it are kept.
            JSONArray array = new JSONArray(TextUtils.isEmpty(saved) ? "[]" : saved);
            for (int i = 0; i < array.length(); i++) {
                skuDetailsList.add(new SkuDetails(array.getString(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized IapCache getInstance(Context context) {
        if (instance == null) {
            // Holds the application context so that the singleton keeps no activity alive.
            instance = new IapCache(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isPremium() {
        return premiumType == 1;
    }

    public void save(Context context) {
        PreferenceStore.setInt(context, "ps_iap_pt", premiumType);
    }
}
