package d3

import android.app.Activity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/** Play services LocationServices under its decompiled name: a is getFusedLocationProviderClient. */
object c_2 {
    @JvmStatic
    fun a(activity: Activity): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
}
