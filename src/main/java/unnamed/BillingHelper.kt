/*
 * Keeps the shared IapCache in step with Google Play Billing and derives a premium type from the
 * owned purchases. Creating a BillingHelper immediately runs queryBillingInfo. That method first
 * fetches product details and replaces the cached list, plus its persisted JSON copy, only when
 * they differ. It then calls queryPurchases, overwrites the cached purchases and recomputes
 * premiumType. A changed premiumType is saved and announced with an EventPremiumStateChanged post,
 * so listeners react only to real changes, while showRetryDialog is independent and only shows a
 * message dialog.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray

import strong.vibrator.massage.vibration.forwomen.R
import strong.vibrator.massage.vibration.forwomen.common.iap.EventPremiumStateChanged

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BillingHelper(activity: Activity) {

    /**
     * Only the application context is kept, so the long-lived callbacks below do not hold a
     * reference to the passed activity.
     */
    val appContext: Context = activity.application

    init {
        queryBillingInfo()
    }

    fun queryBillingInfo() {
        // Unconfined starts on the calling thread and, after the suspension below, continues on
        // whatever thread the wrapper's callback resumes it from, so the cache updates run on that
        // thread.
        GlobalScope.launch(Dispatchers.Unconfined) {
            // Suspends until the wrapper delivers the details; nothing after this point runs until
            // that callback fires.
            val skuDetailsList = suspendCoroutine<List<SkuDetails>> {
                BillingClientWrapper.getInstance().querySkuDetails(
                    appContext,
                    PackageList.blockedPackages,
                    BillingClient.SkuType.INAPP,
                    SkuDetailsCallback { skuDetailsList ->
                        it.resume(skuDetailsList)
                    })
            }

            val iapCache = IapCache.getInstance(appContext)
            BillingLog.log(iapCache.context, "p cqsr:${skuDetailsList.size}")

            val newSkuDetailsList = skuDetailsList.toMutableList()
            val oldSkuDetailsList = iapCache.skuDetailsList.toMutableList()

            // An empty result counts as unchanged: with new size 0 the comparison loop is skipped,
            // identical stays true, and a cache of, say, 3 old entries is kept rather than wiped.
            val sizeNotChanged = newSkuDetailsList.size == oldSkuDetailsList.size || newSkuDetailsList.isEmpty()
            var identical = true
            // Both lists are sorted by sku so entries are compared position by position whatever
            // order the query returned; old [b, a] and new [a, b] match when their JSON is equal.
            if (sizeNotChanged) {
                if (newSkuDetailsList.size > 1) {
                    newSkuDetailsList.sortWith(compareBy<SkuDetails> { it.sku })
                }
                if (oldSkuDetailsList.size > 1) {
                    oldSkuDetailsList.sortWith(compareBy<SkuDetails> { it.sku })
                }
                for (i in newSkuDetailsList.indices) {
                    // For a non-empty new list the sizes are equal here, so indexing the old list
                    // by the new list's indices stays in bounds.
                    if (newSkuDetailsList[i].originalJson != oldSkuDetailsList[i].originalJson) {
                        identical = false
                        break
                    }
                }
            }
            // true when the cached sku details have to be replaced
            identical = (!sizeNotChanged) || (!identical)
            if (identical) {
                iapCache.skuDetailsList.clear()
                iapCache.skuDetailsList.addAll(newSkuDetailsList)
                val context = iapCache.context
                try {
                    val jsonArray = JSONArray()
                    for (skuDetails in iapCache.skuDetailsList) {
                        jsonArray.put(skuDetails.originalJson)
                    }
                    // Persists the replaced list as a JSON array of each entry's raw JSON string;
                    // a failure is only printed, and the in-memory cache has already been updated.
                    PreferenceStore.putString(context, "ps_iap_sdl2", jsonArray.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Runs whether or not the details changed, and the cached purchase list is replaced
            // wholesale each time a result arrives.
            queryPurchases { purchaseList ->
                val iapCache = IapCache.getInstance(appContext)
                BillingLog.log(iapCache.context, "p cqbp:${purchaseList.size}")

                iapCache.purchaseList.clear()
                iapCache.purchaseList.addAll(purchaseList)
                // yearly
                val productId = "strong.vibrator.massage.vibration.forwomen.unlock.vibration"
                val hasYearlyPurchase = if (!TextUtils.isEmpty(productId)) {
                    // Purchase state 1 is the billing library's purchased state, so pending
                    // purchases of the same product do not count.
                    purchaseList.any { purchase ->
                        val inAppProductId = purchase.sku
                        val purchaseState = purchase.purchaseState
                        inAppProductId == productId && purchaseState == 1
                    }
                } else {
                    false
                }
                val newPremiumType = if (hasYearlyPurchase) {
                    BillingLog.log(iapCache.context, "p yearly old")
                    1
                } else {
                    -1
                }
                // Saving and posting happen only on a change, such as 1 to -1 or -1 to 1; the
                // downgrade path also logs the old and new types with the cache and purchase
                // sizes.
                if (newPremiumType != iapCache.premiumType) {
                    if (newPremiumType == -1) {
                        BillingLog.log(
                            iapCache.context,
                            "fhtn ${iapCache.premiumType} -> $newPremiumType | s=${iapCache.skuDetailsList.size} p=${purchaseList.size}"
                        )
                        iapCache.premiumType = newPremiumType
                        iapCache.save(iapCache.context)
                        EventBus.getDefault().post(EventPremiumStateChanged())
                    } else {
                        iapCache.premiumType = newPremiumType
                        iapCache.save(iapCache.context)
                        EventBus.getDefault().post(EventPremiumStateChanged())
                    }
                }
                BillingLog.log(iapCache.context, "pt = ${iapCache.premiumType}")
            }
        }
    }

    /**
     * Only a successful result reaches callback: query errors and init failures are logged and
     * nothing else happens, so the cached purchases and premium type stay as they were. The
     * success log records the elapsed milliseconds since the call.
     */
    fun queryPurchases(callback: (ArrayList<Purchase>) -> Unit) {
        val start = System.currentTimeMillis()
        BillingClientWrapper.getInstance().queryPurchase(appContext,
            object : PurchaseQueryCallback {
                override fun onQueryError(error: String) {
                    BillingLog.log(appContext, "queryB error:$error")
                }

                override fun onInitFailed(error: String) {
                    BillingLog.log(appContext, "queryB initFailed:$error")
                }

                override fun onPurchasesResult(purchasesResult: ArrayList<Purchase>) {
                    val end = System.currentTimeMillis()
                    BillingLog.log(appContext, "queryB qr:${end - start}: ${purchasesResult.size}")
                    callback.invoke(purchasesResult)
                }

            })
    }

    fun showRetryDialog(activity: Activity) {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.iap_retry_title)
            builder.setMessage(R.string.iap_retry_msg)
            val listener = object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            }
            builder.setPositiveButton(R.string.iap_ok, listener)
            builder.setNegativeButton(
                R.string.iap_cancel,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                    }

                })
            builder.create()
            // The dialog is shown only while the activity is alive, and any exception from
            // building or showing it is printed instead of thrown.
            if (!activity.isFinishing && !activity.isDestroyed) {
                builder.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
