// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package g

/** ActivityResult: a the result code, b the data. */
class a_2(@JvmField val a: Int, @JvmField val b: android.content.Intent?)

