package unnamed;

import android.content.Context;

/** Tells whether the user has premium, from the billing cache. */
public final class PremiumChecker {
    public boolean check(Context context, boolean unused) {
        return IapCache.getInstance(context).isPremium();
    }
}
