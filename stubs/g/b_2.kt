// Stand-in for androidx.activity's ActivityResultCallback under its decompiled name (g.b_2), whose call is h.
package g

interface b_2<O> {
    fun h(o: O)
}
