/*
 * Wraps a single region string in a Parcelable whose CREATOR comes from ParcelCreator built with
 * 12.
 */
package qibla.compass.finddirection.hijricalendar.classes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreator

@Keep
data class RegionModel(
    var region: String = ""
) : Parcelable {

    /**
     * The parcel holds only this string, so reading must take back exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(region)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RegionModel> =
            ParcelCreator(12) as Parcelable.Creator<RegionModel>
    }
}
