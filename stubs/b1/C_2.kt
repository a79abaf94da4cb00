// Stand-in for datatransport's CCT HTTP request under its decompiled name (b1.C_2): b_3 its URL, c its body, d its API key.
package b1

class C_2 {
    @JvmField var b_3: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}
