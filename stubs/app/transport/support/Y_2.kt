// Stand-in for a datatransport builder under its decompiled name (app.transport.support.Y_2, a merged class picked by
// kind): the client-metrics builder's fields b, c, d, e; plain holder.
package app.transport.support

class Y_2(@JvmField val kind: Int) {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}
