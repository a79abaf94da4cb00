// Stand-in for an androidx.core internal under its decompiled name (J8.g_2): built on a view it is the soft-keyboard
// controller, built on clip data it is the platform content-info builder.
package J8

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.View

class g_2 : S.c_2 {
    private var data: ClipData? = null

    constructor(view: View)
    constructor(data: ClipData, source: Int) {
        this.data = data
    }

    override fun j(uri: Uri?) {}
    override fun h(extras: Bundle?) {}
    override fun a(): S.f_2 = S.f_2(data)
}
