// Stands for Google Analytics for Firebase measurement's flag holder (l4_2.a() reads its flags).
package com.google.android.gms.internal.measurement

object l4_2 {
    @JvmStatic
    fun a() {}
}
