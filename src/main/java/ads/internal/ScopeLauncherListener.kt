package ads.internal

import ads_mobile_sdk.cg0
import ads_mobile_sdk.gp
import ads_mobile_sdk.zj
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

class ScopeLauncherListener(
    val owner: cg0,
) : s3.t_2 {
    override fun a(result: s3.f_2?) {
        result?.let {
            owner.b_3.launch(block = zj(gp(owner, it, null, 7), null), context = EmptyCoroutineContext)
        }
    }
}
