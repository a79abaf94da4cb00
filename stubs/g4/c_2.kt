// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package g4

/** A client built for a context. */
class c_2(context: android.content.Context)
