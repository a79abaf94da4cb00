// Stand-in for the Google Mobile Ads SDK's obfuscated coroutine context element (ads_mobile_sdk.rh3).
package ads_mobile_sdk

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class rh3 : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<rh3>
}
