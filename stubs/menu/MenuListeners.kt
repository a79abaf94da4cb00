// Stand-in for appcompat's menu hover listener and a pager's page listener: not served; only what the merged classes name.
package menu

import popup.MenuEntry
import popup.MenuModel

interface HoverListener {
    fun onHoverEnter(host: MenuModel, request: MenuEntry)
    fun onHoverExit(host: MenuModel, request: MenuEntry)
}

interface PositionListener {
    fun onPositionSelected(runnable: Int)
    fun onPositionScrolled(requestId: Int, privileges: Float)
    fun onStateChanged(elapsed: Int)
}
