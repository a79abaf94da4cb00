// Stand-in for kotlin-reflect's JvmBuiltIns.getCustomizer under its decompiled name (r6.j_2.J): the customizer is both
// a class-parts provider and a declaration filter. Plain holder.
package r6

class BuiltInsCustomizer : u6.b_2, u6.d_2

fun j_2.J(): BuiltInsCustomizer = BuiltInsCustomizer()
