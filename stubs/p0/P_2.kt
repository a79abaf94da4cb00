// Stand-in for a fragment library special-effects operation under its decompiled name (p0.P_2): a marks it done; nothing runs.
package p0

open class P_2 {
    open fun a() {}
}
