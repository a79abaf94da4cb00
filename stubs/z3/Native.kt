// Stand-in for the Google Mobile Ads SDK's obfuscated native ad classes (z3.*): the native request (j_2),
// ad types (b_2), media aspect (c_2), the native ad view (k) and the load task (m_2).
package z3

import ads_mobile_sdk.NoFillTask
import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

enum class b_2 { NATIVE, CUSTOM_NATIVE, BANNER }

enum class c_2 { UNKNOWN }

/** Native ad request; j holds the requested types, k the custom format ids, s the banner sizes. */
class j_2(
    val adUnitId: String, a: Set<String>, b: String?, c: Map<String, String>, d: android.os.Bundle, e: Set<String>,
    f: Set<String>, g: Map<String, android.os.Bundle>, h: String?,
    @JvmField val j: List<b_2>, @JvmField val k: List<String>, l: Boolean, m: c_2, n: Any?, o: Any?,
    p: Any?, q: Boolean, r: Boolean, @JvmField val s: Any?, t: List<Any?>, u: Boolean, v: Boolean
)

open class k(context: Context) : NativeAdView(context)

/** A load task: the loader, the callback its result goes to, and its kind. */
class m_2(val loader: Any?, val callback: Any?, val extra: Any?, val kind: Int) : (Any?) -> Any?, NoFillTask {
    override fun invoke(p: Any?): Any? {
        reportNoFill()
        return Unit
    }

    override fun reportNoFill() {
        @Suppress("UNCHECKED_CAST")
        val target = callback as? AdLoadCallback<Any?> ?: return
        LoadAdError.postNoFill(target::onAdFailedToLoad)
    }
}
