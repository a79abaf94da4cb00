// Stand-in for datatransport's CCT batched log request (l2.n_2) and log response (l2.v_2, a the next-request wait;
// v_2.a(reader) reads it) under their decompiled names; plain holders.
package l2

import java.io.Reader

class n_2

class v_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun a(reader: Reader): v_2 = v_2(0L)
    }
}
