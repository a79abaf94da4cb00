// Stand-in for the ads SDK's click-URL handler holder (not served) that DelegatingWebViewClient's mode 2 hands URLs to.
package ads_mobile_sdk

import android.net.Uri

class gx0 {
    class UrlHandler { fun a(uri: Uri?) {} }

    @JvmField val a = UrlHandler()
}
