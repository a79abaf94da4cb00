// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package app.transport.support

import android.os.Bundle
import java.io.IOException

/** A download result listener. */
interface B1_2 { fun f(s1: String?, i: Int, e: IOException?, bs: ByteArray?, map: Map<*, *>?) }

/** A supplier and an event sink. */
interface Q_2 {
    fun zza(): Any?
    fun zza(s: String?, s1: String?, bundle: Bundle?)
}

/** The measurement service: b_3 its state, c1 logs an event. */
open class D0_2 {
    @JvmField var b_3: Any? = null
    open fun c1(origin: String, name: String, bundle: Bundle?, a: Boolean, b: Boolean, time: Long) {}
}

/** A state holder; n its clock. */
open class i0_2 { @JvmField val n: Any = Any() }

/** A download sink that takes the result. */
open class t1_2 { open fun L(s1: String?, i: Int, e: IOException?, bs: ByteArray?, map: Map<*, *>?) {} }

/** A log writer. */
open class LogWriter {
    open fun b(a: Any?, b: Any?, message: String) {}
    open fun c(a: Any?, message: String) {}
    open fun d(message: String) {}
    open fun e(message: String, a: Any?, b: Any?, c: Any?) {}
}

/** The writers of each level. */
open class LogWriters {
    @JvmField val g = LogWriter()
    @JvmField val h = LogWriter()
    @JvmField val i = LogWriter()
    @JvmField val j = LogWriter()
    @JvmField val k = LogWriter()
    @JvmField val l = LogWriter()
    @JvmField val m = LogWriter()
    @JvmField val n = LogWriter()
    @JvmField val o = LogWriter()
}

/** A log source. */
interface c0_2 { fun zzj(): LogWriters }

/** Consent symbols: e looks one up by its character. */
object v0_2 {
    @JvmStatic fun e(c: Char): Any? = null
}

/** The unset consent symbol. */
object x0_2 {
    @JvmField val UNINITIALIZED: Any? = null
}
