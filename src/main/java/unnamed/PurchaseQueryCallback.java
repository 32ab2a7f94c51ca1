/*
 * Receives one of three outcomes of a purchase query: a query error, a failed init, or the
 * purchases found.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

public interface PurchaseQueryCallback {
    void onQueryError(String error);

    void onInitFailed(String error);

    void onPurchasesResult(ArrayList<Purchase> purchasesResult);
}
