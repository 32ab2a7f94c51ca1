// Stand-in for Google Play Billing's SkuDetails (com.android.billingclient:billing), not served: reads its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    /**
     * The library's constructor also throws IllegalArgumentException when productId or type is
     * empty; this stub accepts any JSON that parses, so an empty sku gets through.
     */
    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
