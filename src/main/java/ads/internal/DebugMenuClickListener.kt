package ads.internal

import ads_mobile_sdk.cg0
import ads_mobile_sdk.of0
import ads_mobile_sdk.xh3
import ads_mobile_sdk.xu0
import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class DebugMenuClickListener(
    val optionIndex: Int,
    val owner: cg0,
    val adInspectorSettingsIndex: Ref.IntRef,
    val openAdInspectorIndex: Ref.IntRef,
    val option5Index: Int,
    val option6Index: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        when (which) {
            optionIndex -> xh3.a(owner.b_3, of0(owner, null, 2))
            adInspectorSettingsIndex.element -> xh3.a(owner.b_3, of0(owner, null, 3))
            openAdInspectorIndex.element -> xh3.a(owner.b_3, of0(owner, null, 4))
            option5Index -> xh3.a(owner.b_3, of0(owner, null, 5))
            option6Index -> xh3.a(owner.b_3, of0(owner, null, 6))
            else -> {
                val message = "Unsupported debug menu option: $which"
                xu0.c(message, null)
                owner.k.set(false)
            }
        }
    }
}
