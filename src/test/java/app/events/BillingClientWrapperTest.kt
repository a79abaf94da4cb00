/*
 * Feeds purchase updates straight into BillingClientWrapper.onPurchasesUpdated and checks the
 * is_premium flag in the default shared preferences and what purchasesFlow publishes. A
 * subscription plan sets the flag, a remove-ads one-time product is published without it, and a
 * USER_CANCELED result changes neither. A purchase that is not yet acknowledged is kept by token
 * in billing_pending_acks, and one unique billing_ack_retry work item is scheduled.
 * BillingViewModel is also checked to leave products and premium unset when Play is unreachable.
 */
package app.events

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.freshWorkManager
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BillingClientWrapperTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Builds a Purchase from raw JSON with purchaseState 0 and acknowledged true. Its token is
     * token- followed by the product id, so each product gets a different token.
     */
    private fun purchased(productId: String) = Purchase(
        """{"productId":"$productId","purchaseState":0,"purchaseToken":"token-$productId","acknowledged":true}""",
        "signature"
    )

    /**
     * One OK result is shared by the tests; only the cancelled case builds another response code.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    @Test
    fun withoutPlayTheUserStaysUnpaid() {
        val viewModel = BillingViewModel(app)
        // Idling runs whatever the view model queued on the main looper before the flows are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.productsFlow.value)
        assertFalse(prefs.getBoolean("is_premium", false))
    }

    @Test
    fun aBoughtPlanMakesTheUserPremium() {
        val wrapper = BillingClientWrapper(app)

        wrapper.onPurchasesUpdated(ok, mutableListOf(purchased("weekly_main_sub")))

        assertTrue(prefs.getBoolean("is_premium", false))
        // flatMap collects product ids across every published purchase, so exactly this one plan
        // must be listed.
        assertEquals(listOf("weekly_main_sub"), wrapper.purchasesFlow.value!!.flatMap { it.products })
    }

    @Test
    fun removingAdsAloneIsNotPremium() {
        val wrapper = BillingClientWrapper(app)

        wrapper.onPurchasesUpdated(ok, mutableListOf(purchased("remove_ads_one_time_purchase_inter_close")))

        assertFalse(prefs.getBoolean("is_premium", false))
        // The one-time product is still published as a purchase even though premium stays off.
        assertEquals(1, wrapper.purchasesFlow.value!!.size)
    }

    @Test
    fun aCancelledPurchaseChangesNothing() {
        val wrapper = BillingClientWrapper(app)
        val cancelled = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build()

        wrapper.onPurchasesUpdated(cancelled, mutableListOf(purchased("weekly_main_sub")))

        assertFalse(prefs.getBoolean("is_premium", false))
        // A null value means no purchase list was published at all, which is different from an
        // empty list.
        assertNull(wrapper.purchasesFlow.value)
    }

    @Test
    fun anAcknowledgementThatFailsIsKeptForTheRetryWorker() {
        // The work manager is set up before the wrapper is built, and the unique work named
        // billing_ack_retry is later counted in it.
        val workManager = freshWorkManager(app)
        val wrapper = BillingClientWrapper(app)
        val unacknowledged = Purchase(
            """{"productId":"monthly_main_sub","purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""", "signature"
        )

        // Play Billing cannot connect here, so the acknowledgement fails.
        wrapper.onPurchasesUpdated(ok, mutableListOf(unacknowledged))
        // Idling lets the handling of the failed acknowledgement finish before preferences and
        // work are read.
        shadowOf(Looper.getMainLooper()).idle()

        val pending = app.getSharedPreferences("billing_pending_acks", Context.MODE_PRIVATE)
        // The pending entry maps the purchase token to its product id.
        assertEquals("monthly_main_sub", pending.getString("token-1", null))
        assertEquals(1, workManager.getWorkInfosForUniqueWork("billing_ack_retry").get().size)
    }
}
