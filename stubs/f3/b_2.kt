// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package f3

import android.os.Parcel

/** A binder proxy: L gives a request parcel, O sends it with a code. */
open class b_2 {
    open fun L(): Parcel = Parcel.obtain()
    open fun O(parcel: Parcel, code: Int) { parcel.recycle() }
}
