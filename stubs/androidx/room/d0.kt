// Stand-in for a Room internal under its decompiled name androidx.room.d0 (not in the served Room API): a() is the one member called.
package androidx.room

abstract class d0 {
    abstract fun a(): Any?
}
