// Stand-in for datatransport's PriorityMapping under its decompiled name (w2.a_2): b looks a priority up by value.
package w2

object a_2 {
    @JvmStatic
    fun b(value: Int): Any? = value
}
