package Y2

/** Play services FusedLocationProviderClient under its decompiled name. */
typealias c_2 = com.google.android.gms.location.FusedLocationProviderClient
