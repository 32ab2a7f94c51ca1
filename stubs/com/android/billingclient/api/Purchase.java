// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing), not served: reads its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final JSONObject json;

    /**
     * Unlike the library's public constructor, which also takes a signature and throws
     * JSONException, this one is package-private, takes the JSON alone and wraps a parse error in
     * IllegalArgumentException.
     */
    Purchase(String originalJson) {
        try {
            json = new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getSku() {
        return json.optString("productId");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }
}
