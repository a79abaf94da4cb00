// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package C8

/** RuntimeRemoteException. */
class a_2(cause: android.os.RemoteException?) : RuntimeException(cause) {
    /** A when without a matching branch. */
    constructor(a: Int, b: Int) : this(null)
}
