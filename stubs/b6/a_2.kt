// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package b6

/** An error about an unsupported declaration. */
class a_2(message: String) : RuntimeException(message)
