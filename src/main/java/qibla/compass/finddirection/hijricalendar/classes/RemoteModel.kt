/*
 * Holds a show flag, a priority and an optional ad id as a Parcelable; CREATOR is ParcelCreator
 * built with 14, cast to this type.
 */
package qibla.compass.finddirection.hijricalendar.classes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreator

@Keep
data class RemoteModel(
    var show: Boolean,
    var priority: Int,
    val adId: String? = null,
) : Parcelable {

    /**
     * Layout is Int flag, Int priority, then adId, which may be null; reading must follow this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (show) 1 else 0) // Convert Boolean to Int
        dest.writeInt(priority) // Store Int
        dest.writeString(adId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteModel> =
            ParcelCreator(14) as Parcelable.Creator<RemoteModel>
    }
}
