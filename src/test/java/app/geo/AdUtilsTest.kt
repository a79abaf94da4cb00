/*
 * Checks that AdUtils reaches its no-ad outcome in four cases. An interstitial-then-finish call
 * still runs its finish callback. An unpaid user's banner stays visible while it loads, then is
 * hidden and emptied. A banner asked for before the ads SDK reported ready waits, then resolves. A
 * premium user's banner is hidden at once. The @Before step marks the SDK initialized and gives
 * the active network validated Wi-Fi with internet, so the code sees the device as online. Three
 * of the tests idle the main looper before asserting, so queued work has run.
 */
package app.geo

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.ads.AdConfigManager
import app.ads.AdLoadingSlot
import app.ads.AdManager2
import app.ads.AdNetworkChecker
import app.koin.modules.DeferredInit
import app.events.BillingClientWrapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The ads SDK stand-in never fills: every ad call must end in its no-ad path. */
@RunWith(RobolectricTestRunner::class)
class AdUtilsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The flag is set on AdManager2 itself, not on an instance, so each test starts from true
        // even after another test cleared it.
        AdManager2.isAdMobInitializationComplete = true
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Attaching the capabilities to cm.activeNetwork makes the current network report Wi-Fi
        // transport with validated internet.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun interstitialAndFinishFinishesWhenNoAdFills() {
        val activity = activity()
        AdUtils.showInterstitial(activity, AdConfigManager.QIBLA_BACK_INTER_AD, activity)
        idle()

        // The finish action is passed as an explicit function object; when no ad fills, AdUtils
        // must still invoke it, and that is what sets isFinishing.
        AdUtils.showInterstitialAndFinish(activity, AdConfigManager.QIBLA_BACK_INTER_AD, null, object : () -> Any? {
            override fun invoke(): Any? = activity.finish()
        })
        idle()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun unpaidBannerWithNoFillIsHidden() {
        val activity = activity()
        val container = FrameLayout(activity)
        AdUtils.showBanner(activity, AdConfigManager.HOME_BANNER, container, null, null, AdLoadingSlot.BANNER, null, null)
        // Unpaid and online: the slot is kept while the banner loads.
        assertEquals(View.VISIBLE, container.visibility)

        idle()

        // After the failed load the container is hidden and holds no leftover ad view.
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
    }

    @Test
    fun aBannerAskedForBeforeTheSdkStartedLoadsOnceItHas() {
        idle() // the start's own SDK report first
        // The flag is cleared only after the idle above, so the start's own report cannot set it
        // back before the banner request.
        AdManager2.isAdMobInitializationComplete = false
        val activity = activity()
        val container = FrameLayout(activity)
        AdUtils.showBanner(activity, AdConfigManager.QIBLA_BANNER, container, null, null, AdLoadingSlot.BANNER, null, null)
        idle()
        // While the SDK is not ready the request waits, so the slot stays visible.
        assertEquals(View.VISIBLE, container.visibility)

        // Delivers the SDK-ready callback by hand. idleFor then advances the paused main-looper
        // clock by three seconds, so delayed work runs and the waiting banner ends with no fill.
        AdNetworkChecker(DeferredInit(6)).onAdapterInitializationComplete(InitializationStatus())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun aPremiumUserGetsNoAdRequest() {
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val plan = Purchase("""{"productId":"weekly_main_sub","purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "s")
        // Recording a plan purchase sets premium before any activity exists.
        BillingClientWrapper(app).onPurchasesUpdated(ok, mutableListOf(plan))
        val activity = activity()
        val container = FrameLayout(activity)

        AdUtils.showBanner(activity, AdConfigManager.HOME_BANNER, container, null, null, AdLoadingSlot.BANNER, null, null)

        // No idle is needed: the container is hidden at once, without waiting for a load.
        assertEquals(View.GONE, container.visibility)
    }
}
