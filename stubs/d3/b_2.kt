// Stand-in for a location-services event under its decompiled name (d3.b_2). A plain holder.
package d3

open class b_2
