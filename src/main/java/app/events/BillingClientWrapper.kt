/*
 * Connects to Play Billing and routes every answer into two state flows. startConnection must come
 * first: only a successful setup queries the product details of both types and the owned
 * purchases. Owned purchases from a query and from the purchase sheet both go through
 * onOwnedPurchases, which acknowledges new ones, rewrites is_premium and publishes the list. A
 * failed acknowledgement is stored in preferences and handed to a WorkManager retry.
 */
package app.events

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import qibla.compass.finddirection.hijricalendar.worker.AckRetryWorker

/**
 * The app's Play Billing connection. Once connected it loads the details of the app's products
 * (purchaseFlow, by product id) and the purchases the user owns (purchasesFlow: null until known).
 * Owned purchases come only from Play: a query result or a purchase result. They set is_premium,
 * which hides every ad, when one of them is a premium plan (the remove-ads product is not one).
 */
class BillingClientWrapper(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * The billing client, preferences and WorkManager all get the application context, so a
     * wrapper built from an activity does not keep that activity.
     */
    private val appContext = context.applicationContext

    /**
     * Starts empty, so looking up a product id before Play answers gives null; the subscription
     * and one-time queries both merge into this one map.
     */
    private val _purchaseFlow = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val purchaseFlow: StateFlow<Map<String, ProductDetails>> = _purchaseFlow

    /**
     * Null means Play has not answered yet, while an empty list means the user owns nothing.
     */
    private val _purchasesFlow = MutableStateFlow<List<Purchase>?>(null)
    val purchasesFlow: StateFlow<List<Purchase>?> = _purchasesFlow

    /**
     * With pending one-time purchases enabled, a PENDING purchase can arrive; onOwnedPurchases
     * leaves it out until its state is PURCHASED.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(appContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    fun startConnection() {
        if (!billingClient.isReady) billingClient.startConnection(this)
    }

    fun endConnection() {
        billingClient.endConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // After a failed setup nothing is queried, and both flows keep their values until a later
        // startConnection succeeds.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // The two detail queries answer separately and in any order; the merge below keeps
        // whichever arrived first.
        queryProductDetails(BillingClient.ProductType.SUBS, SUBSCRIPTION_IDS)
        queryProductDetails(BillingClient.ProductType.INAPP, IN_APP_IDS)
        queryPurchases()
    }

    override fun onBillingServiceDisconnected() {
    }

    private fun queryProductDetails(productType: String, productIds: List<String>) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
            })
            .build()
        billingClient.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Map plus map keeps the other type's entries and replaces equal keys; for example
                // 18 subscription details plus 1 one-time detail give 19 entries in either order.
                _purchaseFlow.value = _purchaseFlow.value + details.associateBy { it.productId }
            }
        }
    }

    /** Owned subscriptions and one-time products together make the purchases list. */
    fun queryPurchases() {
        // The one-time query runs only after the subscription query is OK, and a failure in either
        // leaves both flows and is_premium unchanged.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { subsResult, subs ->
            if (subsResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { inAppResult, inApps ->
                if (inAppResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onOwnedPurchases(subs + inApps)
                }
            }
        }
    }

    /** A purchase made in the billing flow. A cancelled or failed flow changes nothing. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled sheet, an error or an OK result with a null list never reaches
        // onOwnedPurchases.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            onOwnedPurchases(purchases)
        }
    }

    private fun onOwnedPurchases(purchases: List<Purchase>) {
        // PENDING purchases are dropped here, so they are neither acknowledged nor counted as
        // premium.
        val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        owned.filter { !it.isAcknowledged }.forEach { acknowledge(it) }
        // is_premium is rewritten from this list alone, so an empty list sets it false. Owning
        // only REMOVE_ADS_ID gives false; REMOVE_ADS_ID plus weekly_main_sub gives true.
        PreferenceManager.getDefaultSharedPreferences(appContext).edit()
            .putBoolean("is_premium", owned.any { purchase -> purchase.products.any { it != REMOVE_ADS_ID } })
            .apply()
        // The list replaces the previous one rather than being merged into it.
        _purchasesFlow.value = owned
    }

    /**
     * A failed acknowledgement keeps the token (with its product) in "billing_pending_acks" and
     * enqueues AckRetryWorker, which retries it.
     */
    private fun acknowledge(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) { result ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                // The token is the key and its first product id the value, or an empty string when
                // the purchase lists no product.
                appContext.getSharedPreferences("billing_pending_acks", Context.MODE_PRIVATE).edit()
                    .putString(purchase.purchaseToken, purchase.products.firstOrNull() ?: "")
                    .apply()
                // Because the work is unique with REPLACE, repeated failures leave a single queued
                // retry request.
                WorkManager.getInstance(appContext).enqueueUniqueWork(
                    "billing_ack_retry", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(AckRetryWorker::class.java)
                )
            }
        }
    }

    /**
     * Opens Play's purchase sheet for a product: a subscription's offer is the one of basePlanId when
     * there is one, else its first offer.
     */
    fun launchBillingFlow(activity: Activity, details: ProductDetails, basePlanId: String?): BillingResult {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        val offers = details.subscriptionOfferDetails
        if (!offers.isNullOrEmpty()) {
            // With basePlanId "monthly" and offers [weekly, monthly], the second offer is used; a
            // null or unmatched id takes offers[0]. A one-time product has no subscription offers,
            // so it gets no offer token.
            val offer = offers.firstOrNull { it.basePlanId == basePlanId } ?: offers[0]
            productParams.setOfferToken(offer.offerToken)
        }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        // The returned result only says whether the sheet opened; the purchase itself arrives
        // later in onPurchasesUpdated.
        return billingClient.launchBillingFlow(activity, flowParams)
    }

    companion object {
        /**
         * This id is both the only one-time product queried and the only product that does not set
         * is_premium.
         */
        const val REMOVE_ADS_ID = "remove_ads_one_time_purchase_inter_close"

        val IN_APP_IDS = listOf(REMOVE_ADS_ID)

        /**
         * Every id here is queried as a subscription, and owning any one of them sets is_premium,
         * including remove_ads_7_days_inter_close.
         */
        val SUBSCRIPTION_IDS = listOf(
            "weekly_main_sub", "monthly_main_sub", "annual_main_sub",
            "weekly_toggle_off_sub", "monthly_toggle_off_sub", "annual_toggle_off_sub",
            "weekly_splash_sub", "monthly_splash_sub", "annual_splash_sub",
            "weekly_onboarding_sub", "monthly_onboarding_sub", "annual_onboarding_sub",
            "annual_splash_sub_20percent_popup", "annual_splash_sub_30percent_popup",
            "annual_main_sub_20percent_popup", "annual_main_sub_30percent_popup",
            "annual_exit_50percent_popup_sub", "remove_ads_7_days_inter_close"
        )
    }
}
