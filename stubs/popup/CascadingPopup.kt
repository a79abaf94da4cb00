// Stand-in for appcompat's CascadingMenuPopup, its menu info and menu types: not served; only what the merged classes name.
package popup

import android.os.Handler
import android.os.Looper

class MenuModel

class MenuEntry

class MenuInfo(@JvmField val menu: MenuModel?)

class CascadingPopup {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val menuInfos = ArrayList<Any?>()
}
