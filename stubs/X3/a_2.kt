// Stand-in for a library listener under its decompiled name (X3.a_2) that app.adapter.WrapperAdapter implements:
// it receives a location-services event (d3.b_2).
package X3

interface a_2 {
    fun J(event: d3.b_2)
}
