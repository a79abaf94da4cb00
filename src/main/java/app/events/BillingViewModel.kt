package app.events

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The purchase screens' and the splash's view of Play Billing: the products on sale and the
 * purchases owned, through one BillingClientWrapper that connects when this is made.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {

    val billingClientWrapper = BillingClientWrapper(application)

    /** The purchases owned (null until Play has answered). */
    val productsFlow: StateFlow<List<Purchase>?> = billingClientWrapper.purchasesFlow

    /** Set once this view model is cleared; its listener is then no longer added. */
    var terminated = false
        private set

    /** Asks Play for the owned purchases again each time the app comes to the foreground. */
    val purchaseListener = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            if (!terminated) billingClientWrapper.queryPurchases()
        }
    }

    /** Whether the paywall shows its trial switch, and whether its plans offer a trial. */
    var isToggleActive = false
    var isTrialEnabled = false

    /** Whether the user subscribed from the paywall on screen. */
    var isSubscribed = false

    init {
        billingClientWrapper.startConnection()
    }

    /** The products on sale, in the paywall's terms. */
    fun observeProducts(): Flow<List<PaywallProduct>> =
        billingClientWrapper.purchaseFlow.map { details -> details.values.map { PaywallProduct.of(it) } }

    /** Buys a product on sale with the offer of basePlanId ("weekly", "monthly", ...). */
    fun launchBillingFlow(details: ProductDetails, activity: Activity, basePlanId: String) {
        billingClientWrapper.launchBillingFlow(activity, details, basePlanId)
    }

    /** Buys the product on sale with this id; nothing happens while it is not loaded. */
    fun launchBilling(activity: Activity, productId: String) {
        val details = billingClientWrapper.purchaseFlow.value[productId] ?: return
        billingClientWrapper.launchBillingFlow(activity, details, null)
    }

    override fun onCleared() {
        terminated = true
        billingClientWrapper.endConnection()
    }
}
