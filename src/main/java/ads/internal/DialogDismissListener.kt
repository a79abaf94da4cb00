package ads.internal

import ads_mobile_sdk.cg0
import android.content.DialogInterface

class DialogDismissListener(
    val owner: cg0,
    val kind: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> owner.k.set(false)
            1 -> owner.k.set(false)
            else -> owner.k.set(false)
        }
    }
}
