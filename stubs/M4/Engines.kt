// Stand-in for Tink's engine factory internals under decompiled names (M4.i_2 engine wrapper, M4.k factory) that
// app.adapter.WrapperAdapter's library body names. Plain holders, nothing is created.
package M4

interface i_2 {
    fun A(s: String): Any?
}

class k {
    fun a(algorithm: String, provider: Any?): Any? = null
}
