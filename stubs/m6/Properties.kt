// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package m6

/** A class container. */
open class E_2

/** Property references built for a descriptor in a container. */
class G_2(container: E_2, descriptor: Any?)
class I_2(container: E_2, descriptor: Any?)
class K_2(container: E_2, descriptor: Any?)
class M_2(container: E_2, descriptor: Any?)
class Y_2(container: E_2, descriptor: Any?)
class b0_2(container: E_2, descriptor: Any?)
class e0_2(container: E_2, descriptor: Any?)
