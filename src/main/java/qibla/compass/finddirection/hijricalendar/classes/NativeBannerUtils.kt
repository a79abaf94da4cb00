/*
 * Describes one native banner slot as read by Gson: whether to show it, an optional ad id, a
 * priority, and whether and how often to refresh, with refreshTime defaulting to 10000. Parceling
 * writes the two Booleans as 1 or 0 ints and the nullable adId as a string that may be null.
 */
package qibla.compass.finddirection.hijricalendar.classes

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NativeBannerUtils(
    @SerializedName("show") val show: Boolean = true,
    @SerializedName("adId") val adId: String? = null,
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("is_refresh") val isRefresh: Boolean = false,
    @SerializedName("refresh_time") val refreshTime: Long = 10000L
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (show) 1 else 0)
        dest.writeString(adId)
        dest.writeInt(priority)
        dest.writeInt(if (isRefresh) 1 else 0)
        dest.writeLong(refreshTime)
    }

    companion object CREATOR : Parcelable.Creator<NativeBannerUtils> {
        /**
         * Reads fields in write order, and only an int of 1 restores true.
         */
        override fun createFromParcel(parcel: Parcel) = NativeBannerUtils(
            parcel.readInt() == 1,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() == 1,
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<NativeBannerUtils?> = arrayOfNulls(size)
    }
}
