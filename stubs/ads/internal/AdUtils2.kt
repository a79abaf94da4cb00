// Stand-in for the ads SDK's OMID URL check (not served): no URL is an OMID native URL here.
package ads.internal

object AdUtils2 {
    @JvmStatic
    fun handleOmidNativeUrl(url: String?): Boolean = false
}
