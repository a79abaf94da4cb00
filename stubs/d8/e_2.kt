// Stand-in for datatransport's CCT HTTP response under its decompiled name (d8.e_2): code, redirect URL, next-request wait.
package d8

class e_2(@JvmField val a: Int, @JvmField val b: java.net.URL?, @JvmField val c: Long)
