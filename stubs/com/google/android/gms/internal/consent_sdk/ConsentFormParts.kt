// Stand-ins for the consent SDK's (User Messaging Platform, not served) form web view parts that
// DelegatingWebViewClient's mode 4 names: the form holder r_2 (its form l_2 and the form error n0_2 are in ConsentInternals.kt).
package com.google.android.gms.internal.consent_sdk

/** The form's web view handler: the form listener and the consent:// URL handler. */
open class ConsentFormHandler {
    var listener: Any? = null
    open fun onConsentUrl(url: String?) {}
}

/** The form's web view holder: b its handler, c whether the wall page has loaded. */
class r_2(@JvmField val b: ConsentFormHandler) {
    @JvmField var c = false

    companion object {
        @JvmField val d: Any? = null
    }
}
