/*
 * Lays out a native ad on top of nativeAdViewContainer. renderNativeAd first registers the media
 * view under key "3010" and attaches an e7_2 object to it, then binds the ad's b_3 value while
 * holding the container's lock. The asset properties store and read views in that same container
 * under fixed string keys, so a view set through one property comes back from its getter, and
 * mediaView returns what renderNativeAd registered.
 */
package ad.nativeview

import ad.base.ContainerView
import ads_mobile_sdk.bu1
import ads_mobile_sdk.cw1
import ads_mobile_sdk.e7_2
import ads_mobile_sdk.wx1
import ads_mobile_sdk.xu0
import android.content.Context
import android.view.GestureDetector
import android.view.View
import app.dispatch.DispatchRunnable
import app.runner.SwitchRunnable
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import java.lang.ref.WeakReference

class NativeAdLayout(context: Context) : ContainerView(context) {

    fun renderNativeAd(ad: bu1, mediaView: MediaView?) {
        nativeAdViewContainer.a(mediaView, "3010")
        mediaView?.let { view ->
            e7_2(5, this).apply {
                // The assignment happens under the view's lock; the view's current a, if present,
                // is then passed to the new object.
                synchronized(view) {
                    view.c = this@apply
                }
                view.a?.let { this.a(it) }
            }
        }

        if (ad == null) {
            xu0.c("Internal Error: Cannot display Native Ad", null)
            return
        }
        val container = nativeAdViewContainer
        val newNativeAd = ad.b_3
        synchronized(container) {
            // Once the container is flagged, a new ad is no longer bound.
            if (!container.d.get()) {
                // The previously bound ad, kept in i, is passed to c before the new ad replaces it
                // at the end of this block.
                container.i?.let { container.c(it) }
                val handler = cw1.b
                // Posted runnables run later on cw1.b's queue, not inside this lock.
                handler.post(DispatchRunnable(10, container))
                container.b(newNativeAd)
                // The second runnable is posted only when v is non-null and non-empty; an empty v
                // skips it.
                newNativeAd.a.v?.takeIf { it.isNotEmpty() }?.let {
                    handler.post(SwitchRunnable(13, container, it))
                }
                val context = container.b.context
                if (context != null) {
                    // A GestureDetector is built only when e.e() is nonzero, and zero clears g;
                    // with a null context, g keeps its previous value.
                    container.g = if (newNativeAd.e.e() != 0) {
                        GestureDetector(context, wx1(newNativeAd.e, WeakReference(container.b)))
                    } else {
                        null
                    }
                }
                // Stored last, so that the next call can hand this ad to c.
                container.i = newNativeAd
            }
        }
    }

    var storeView: View?
        get() = nativeAdViewContainer.b("3006")
        set(view) {
            nativeAdViewContainer.a(view, "3006")
        }

    var priceView: View?
        get() = nativeAdViewContainer.b("3007")
        set(view) {
            nativeAdViewContainer.a(view, "3007")
        }

    var advertiserView: View?
        get() = nativeAdViewContainer.b("3005")
        set(view) {
            nativeAdViewContainer.a(view, "3005")
        }

    var bodyView: View?
        get() = nativeAdViewContainer.b("3004")
        set(view) {
            nativeAdViewContainer.a(view, "3004")
        }

    var creativeSummaryView: View?
        get() = nativeAdViewContainer.b("3014")
        set(view) {
            nativeAdViewContainer.a(view, "3014")
        }

    val mediaView: MediaView?
        get() = nativeAdViewContainer.b("3010") as? MediaView
}
