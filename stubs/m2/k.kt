// Stand-in for datatransport's TransportContext under its decompiled name (m2.k): a() its builder, which takes a
// backend name (E), priority (d) and extras (c) and builds with c(); plain holder.
package m2

class k(@JvmField val backendName: String?, @JvmField val priority: Any?, @JvmField val extras: ByteArray?) {
    class Builder {
        @JvmField var b: String? = null
        @JvmField var c: ByteArray? = null
        @JvmField var d: Any? = null

        fun E(backendName: String?): Builder {
            b = backendName
            return this
        }

        fun c(): k = k(b, d, c)
    }

    companion object {
        @JvmStatic
        fun a(): Builder = Builder()
    }
}
