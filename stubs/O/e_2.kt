// Stand-in for androidx.core.os.CancellationSignal.OnCancelListener under its decompiled name (O.e_2), whose call is b.
package O

interface e_2 {
    fun b()
}
