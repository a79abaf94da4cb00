// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package j

/** AppCompatDelegateImpl: l its window, r closes a panel menu. */
open class v_2(@JvmField val l: android.view.Window) {
    open fun r(menu: n.k) {}
}
