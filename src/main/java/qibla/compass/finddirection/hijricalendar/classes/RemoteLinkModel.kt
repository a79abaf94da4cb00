/*
 * Wraps a single link string in a Parcelable whose CREATOR comes from ParcelCreator built with 13.
 */
package qibla.compass.finddirection.hijricalendar.classes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreator

@Keep
data class RemoteLinkModel(
    var link: String = ""
) : Parcelable {

    /**
     * The parcel holds only this string, so reading must take back exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteLinkModel> =
            ParcelCreator(13) as Parcelable.Creator<RemoteLinkModel>
    }
}
