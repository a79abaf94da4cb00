// Stand-in for Play services' parcelable request and Preconditions (services.* in the merged code): not served.
package services

import android.os.Parcel

interface ParcelableRequest {
    fun writeToParcel(dest: Parcel, flags: Int)
}

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
