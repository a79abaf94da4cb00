// Stand-in for androidx.core's insets-controller holder under its decompiled name (S.x_2): keeps the view (c) or
// the platform controller (d) it was built for.
package S

import android.view.View
import android.view.WindowInsetsController

class x_2(@JvmField val kind: Int, @JvmField val b: Any?) {
    @JvmField var c: View? = null
    @JvmField var d: WindowInsetsController? = null
}
