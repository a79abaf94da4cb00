// Stand-in for kotlin-reflect's Name.asString under its decompiled name (Q6.f_2.b).
package Q6

fun f_2.b(): String = asString
