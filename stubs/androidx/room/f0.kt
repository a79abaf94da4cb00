// Stand-in for a Room internal under its decompiled name androidx.room.f0 (the transaction executor's task wrapper):
// a() schedules the next task after the current one ran.
package androidx.room

abstract class f0 {
    abstract fun a()
}
