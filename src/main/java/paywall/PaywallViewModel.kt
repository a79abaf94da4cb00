package paywall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.events.BillingViewModel
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The onboarding and splash paywalls' state: which paywall is shown (paywallType: 0 splash,
 * 1 onboarding), whether its products are loading, and the subscriptions on sale from Play.
 */
class PaywallViewModel : ViewModel() {

    sealed class PaywallEvent {
        data class ShowError(val message: String) : PaywallEvent()
        object CloseScreen : PaywallEvent()
    }

    data class UiState(val isLoading: Boolean = false)

    var paywallType = 0

    /** Set once the splash paywall has shown with its remote config. */
    var paywallShown = false

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state

    private val _event = MutableSharedFlow<PaywallEvent>()
    val event: SharedFlow<PaywallEvent> = _event

    /**
     * Hands the weekly, monthly and annual subscriptions on sale (null while Play has not sent
     * one) to onLoaded each time the products on sale change. Runs until the caller's scope ends.
     */
    suspend fun loadProducts(
        activity: ComponentActivity,
        weeklyId: String,
        monthlyId: String,
        annualId: String,
        onLoaded: (ProductDetails?, ProductDetails?, ProductDetails?) -> Unit,
    ) {
        val billing = ViewModelProvider(activity)[BillingViewModel::class.java].billingClientWrapper
        _state.value = UiState(isLoading = true)
        billing.purchaseFlow.collect { products ->
            if (products.isNotEmpty()) _state.value = UiState(isLoading = false)
            onLoaded(products[weeklyId], products[monthlyId], products[annualId])
        }
    }
}
