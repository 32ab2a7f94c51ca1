/*
 * Marks the user premium by setting type 1 in the IAP cache and saving it.
 */
package premium;

import android.content.Context;

import unnamed.IapCache;

public final class PremiumState {
    public static void unlock(Context context) {
        IapCache cache = IapCache.getInstance(context);
        cache.premiumType = 1;
        cache.save(context);
    }
}
