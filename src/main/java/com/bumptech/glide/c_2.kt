/*
 * Groups several unrelated callbacks in one class, with PLATFORM driving zza: each code picks a
 * branch that calls get() on one object, then returns a() from a field of a second object, cast to
 * Boolean, Long, Int or String. onAction closes a dialog and clears the shared
 * LocationPermissions.permissionDialog reference. s answers every lookup with null, and o finds
 * child views by id. PLATFORM is the only state and never changes.
 */
package com.bumptech.glide

import android.view.View
import androidx.viewbinding.ViewBindings
import app.location.LocationPermissions
import app.geo.ActionListener
import app.geo.CustomAlertDialog
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.O3
import com.google.android.gms.internal.measurement.Q3
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.measurement.y4_2
import app.transport.support.C_2
import app.transport.support.e_2

/**
 * Supplies the flag value selected by [PLATFORM] and dismisses dialogs.
 */
class c_2(
    val PLATFORM: Int
) : ActionListener, e_2, C_2 {

    /**
     * Any dialog callback yields PLATFORM 1, which has no branch of its own and is served by the else
     * case.
     */
    constructor(component: Any?) : this(1)

    /**
     * Returns Any? because the type depends on the code: Int for 11, 12, 20, 22 and 25; Long for
     * 13–15, 17, 19 and 21; String for 23 and 24; Boolean for all other codes.
     */
    override fun zza(): Any? {
        val code = PLATFORM
        when (code) {
            4 -> {
                l4_2.b.get()
                // as Boolean is a non-null cast, so if a() returns null or another type, this
                // throws ClassCastException, as do the casts in the other branches.
                return n4_2.j.a() as Boolean
            }

            5 -> {
                l4_2.b.get()
                return n4_2.a.a() as Boolean
            }

            6 -> {
                p3_2.b.get()
                return r3_2.c.a() as Boolean
            }

            7 -> {
                v3_2.b.get()
                return x3_2.c.a() as Boolean
            }

            8 -> {
                B3_2.b.get()
                return D3_2.a.a() as Boolean
            }

            10 -> {
                O3.b.get()
                return Q3.a.a() as Boolean
            }

            // when matches by value, so listing 9 after 10 has no effect; codes 6 and 9 both call
            // p3_2.b.get() but read different fields of r3_2.
            9 -> {
                p3_2.b.get()
                return r3_2.b.a() as Boolean
            }

            11 -> {
                e3_2.b.get()
                // toInt keeps only the low 32 bits, so 4294967297L becomes 1 with no error.
                return (g3_2.T.a() as Long).toInt()
            }

            12 -> {
                e3_2.b.get()
                return (g3_2.p.a() as Long).toInt()
            }

            13 -> {
                e3_2.b.get()
                return g3_2.d0.a() as Long
            }

            14 -> {
                e3_2.b.get()
                return g3_2.B.a() as Long
            }

            15 -> {
                e3_2.b.get()
                return g3_2.F.a() as Long
            }

            16 -> {
                k3_2.b.get()
                return m3_2.c.a() as Boolean
            }

            17 -> {
                e3_2.b.get()
                return g3_2.k.a() as Long
            }

            18 -> {
                f4_2.b.get()
                return h4_2.a.a() as Boolean
            }

            19 -> {
                f4_2.b.get()
                return h4_2.b.a() as Long
            }

            20 -> {
                e3_2.b.get()
                return (g3_2.q.a() as Long).toInt()
            }

            21 -> {
                e3_2.b.get()
                return g3_2.L.a() as Long
            }

            22 -> {
                e3_2.b.get()
                return (g3_2.n.a() as Long).toInt()
            }

            23 -> {
                e3_2.b.get()
                return g3_2.I.a() as String
            }

            24 -> {
                e3_2.b.get()
                return g3_2.j.a() as String
            }

            25 -> {
                e3_2.b.get()
                return (g3_2.u.a() as Long).toInt()
            }

            26 -> {
                e3_2.b.get()
                return g3_2.z.a() as Boolean
            }

            27 -> {
                l4_2.b.get()
                return n4_2.b.a() as Boolean
            }

            28 -> {
                y4_2.b.get()
                return A4_2.a.a() as Boolean
            }

            else -> {
                // Also reached by 0, negative codes, codes 2 and 3, and codes above 28.
                w3_2.b.get()
                return y3_2.b.a() as Boolean
            }
        }
    }

    /**
     * Clears permissionDialog without checking that it refers to this dialog.
     */
    override fun onAction(dialog: CustomAlertDialog) {
        // If dismiss throws, the exception is printed and swallowed, and permissionDialog keeps its
        // old value.
        try {
            dialog.dismiss()
            LocationPermissions.permissionDialog = null
        } catch (e: Exception) {
            // Only Exception is caught, so an Error from dismiss still propagates.
            e.printStackTrace()
        }
    }

    /**
     * Ignores both arguments.
     */
    override fun s(path: String, namespace: String): String? {
        return null
    }

    /**
     * o takes the id before the view, the reverse of findChildViewById's parameter order.
     */
    companion object {
        /** The child of [view] with the given id, or null. */
        @JvmStatic
        fun o(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
    }
}
