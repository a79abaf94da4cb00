// Stand-in for kotlinx.coroutines' Deferred under its decompiled name (v7.I_2): j registers a completion handler.
package v7

interface I_2 {
    fun j(handler: Any?): Any?
}
