// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package T

/** AccessibilityViewCommand. */
interface w_2 { fun d(view: android.view.View): Boolean }
