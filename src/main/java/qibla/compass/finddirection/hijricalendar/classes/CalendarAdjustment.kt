/*
 * Holds one integer adjustment per country key, read by Gson from JSON, with any missing key left
 * at zero. The Parcel form is five ints in constructor order, and writeToParcel and
 * createFromParcel must keep that order because Parcel values carry no names.
 */
package qibla.compass.finddirection.hijricalendar.classes

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CalendarAdjustment(
    @SerializedName("Pakistan") val pakistan: Int = 0,
    @SerializedName("India") val india: Int = 0,
    @SerializedName("Bangladesh") val bangladesh: Int = 0,
    @SerializedName("Saudi Arabia") val saudi: Int = 0,
    @SerializedName("Algeria") val algeria: Int = 0
): Parcelable {

    override fun describeContents() = 0

    /**
     * Each positional readInt in createFromParcel maps back to the field written in the same slot
     * here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pakistan)
        dest.writeInt(india)
        dest.writeInt(bangladesh)
        dest.writeInt(saudi)
        dest.writeInt(algeria)
    }

    companion object CREATOR : Parcelable.Creator<CalendarAdjustment> {
        override fun createFromParcel(parcel: Parcel) = CalendarAdjustment(
            parcel.readInt(), parcel.readInt(), parcel.readInt(),
            parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<CalendarAdjustment?> = arrayOfNulls(size)
    }
}
