// Stand-in for the Google Mobile Ads SDK's obfuscated adaptive banner size helper (R7.l_2).
package R7

import android.content.Context
import ads.banner.BannerSize

object l_2 {
    /** Anchored adaptive size for a width in dp (the stand-in keeps the standard banner height). */
    @JvmStatic
    fun b(context: Context, widthDp: Int, orientation: Int): BannerSize = BannerSize(widthDp, 50)

    /** Play Core's failed-task factory as compass.ClickHandler's kind 17 body names it. */
    @JvmStatic
    fun m(e: Exception): Any? = null
}
