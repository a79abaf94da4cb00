package ads.internal

import ads_mobile_sdk.q3_2
import ads_mobile_sdk.zj
import android.os.Bundle
import app.base.BaseController
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BundleMapDispatcher(
    scope: CoroutineScope,
    callbacks: Map<*, *>,
) : BaseController(scope, callbacks), BundleListener {
    override suspend fun onBundle(bundle: Bundle) {
        (callbacks as Map<*, *>).entries.forEach { (key, value) ->
            (scope as CoroutineScope).launch(block = zj(q3_2(key as String, value, null, bundle), null), context = EmptyCoroutineContext)
        }
    }
}
