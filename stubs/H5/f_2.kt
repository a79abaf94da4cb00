// Stand-in for androidx.core's WindowInsetsControllerCompat impl base under its decompiled name (H5.f_2): light status
// bars A and light navigation bars z.
package H5

abstract class f_2 {
    open fun A(light: Boolean) {}
    open fun z(light: Boolean) {}
}
