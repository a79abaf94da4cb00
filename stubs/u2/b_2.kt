// Stand-in for datatransport's SynchronizationGuard.CriticalSection under its decompiled name (u2.b_2), whose call is d.
package u2

interface b_2 {
    fun d(): Any?
}
