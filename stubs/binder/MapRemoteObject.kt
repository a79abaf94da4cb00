// Stand-in for Play services' binder proxy base (binder.MapRemoteObject): not served.
package binder

import android.os.Parcel

interface MapRemoteObject {
    val descriptor: String

    fun transact(data: Parcel, code: Int): Parcel
}
