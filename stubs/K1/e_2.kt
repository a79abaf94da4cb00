// Stand-in for a library type under its decompiled name (K1.e_2). A plain holder.
package K1

open class e_2
