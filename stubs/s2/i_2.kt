// Stand-in for datatransport's metrics cleaner under its decompiled name (s2.i_2): i its event store; plain holder.
package s2

class i_2 {
    @JvmField var i: Any? = null
}
