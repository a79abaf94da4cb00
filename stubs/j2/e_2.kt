// Stand-in for a transport/arch function interface under its decompiled name (j2.e_2): apply.
package j2

interface e_2<I, O> {
    fun apply(o1: I): O
}
