// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package n

/** MenuBuilder. */
abstract class k : android.view.Menu

/** MenuPresenter.Callback. */
interface v_2 {
    fun b(menu: k, enabled: Boolean)
    fun o(menu: k): Boolean
}

/** MenuBuilder.Callback. */
interface i_2 {
    fun p(menu: k, item: android.view.MenuItem): Boolean
    fun q(menu: k)
}
