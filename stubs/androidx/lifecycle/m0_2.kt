// Stand-in for a library merged runnable under a decompiled name (m0_2): kind a, target b.
package androidx.lifecycle

open class m0_2(@JvmField val a: Int, @JvmField var b: Any?) : Runnable {
    override fun run() {}
}
