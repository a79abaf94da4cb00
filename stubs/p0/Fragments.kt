// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package p0

import android.content.Intent
import java.util.ArrayDeque

/** A pending intent-sender request: a the fragment who, b its request code. */
class C_2(@JvmField val a: String, @JvmField val b: Int)

/** A fragment that takes an activity result. */
open class FragmentRef { open fun C(requestCode: Int, resultCode: Int, data: Intent?) {} }

/** The fragment store: f finds a fragment by who. */
open class FragmentStore { open fun f(who: String): FragmentRef? = null }

/** FragmentManager's pending intent-sender requests (D) and its fragment store (c): none here. */
val F_2.D: ArrayDeque<Any?> get() = ArrayDeque()
val F_2.c: FragmentStore get() = FragmentStore()

/** A holder whose i is run by P(). */
class t_2(@JvmField val i: Runner) {
    class Runner { fun P() {} }
}

/** A menu host listener whose a answers o() and s(). */
class z_2(@JvmField val a: Listener) {
    open class Listener {
        open fun o(): Boolean = false
        open fun s() {}
    }
}
