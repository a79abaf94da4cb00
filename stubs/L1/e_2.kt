// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package L1

/** A holder of a context (b). */
class e_2(@JvmField val b: android.content.Context)
