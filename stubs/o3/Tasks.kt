// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package o3

/** A task. */
open class s_2

/** A pending send whose a is run by r(). */
class k(@JvmField val a: Runner) {
    class Runner { fun r() {} }
}

/** OnSuccessListener. */
interface g_2 { fun onSuccess(result: Any?) }
