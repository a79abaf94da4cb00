// Stand-in for the consent SDK's JavaScript action handler: not served; only what the merged classes name.
package consentjs

import com.google.android.gms.internal.consent_sdk.F_2

interface ActionHandler : F_2 {
    fun get(): Any?
}
