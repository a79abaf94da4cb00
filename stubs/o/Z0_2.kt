// Stand-in for a library holder under its decompiled name (o.Z0_2): seven parts (a to g). A plain holder.
package o

class Z0_2 {
    @JvmField var a: Any? = null
    @JvmField var b_3: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
}
