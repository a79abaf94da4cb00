// Stand-in for kotlin-reflect internals under decompiled names that app.adapter.WrapperAdapter's library bodies name:
// the annotation argument visitor (m_2), its array visitor (n_2), the default deserialization settings (g_2) and the
// annotation-and-constant loader (d_3; the decompiled code names it J6.d_2, a name the app's Retrofit builder holds).
// Plain holders, nothing runs.
package J6

interface m_2 {
    fun I(classId: Q6.b_2, name: Q6.f_2): m_2?
    fun m(name: Q6.f_2): n_2?
    fun n(name: Q6.f_2, classId: Q6.b_2, entry: Q6.f_2)
    fun r(name: Q6.f_2, value: V6.f_2)
    fun u(name: Q6.f_2, value: Any?)
    fun e()
}

interface n_2

class g_2 {
    companion object {
        @JvmField val b = g_2()
    }
}

class d_3
