/*
 * Receives the product details list returned by a billing details query.
 */
package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsCallback {
    void onSkuDetails(List<SkuDetails> skuDetailsList);
}
