// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package s6

/** A property descriptor. */
open class u_2

/** A file channel opener. */
interface n_2 { fun v(): java.nio.channels.FileChannel }
