/*
 * Holds two settings for a remove-ads popup. Gson fills them from the SerializedName keys, and a
 * key that is absent keeps its constructor default. The object travels between Android components
 * as a Parcelable, written as the String and then the Int.
 */
package qibla.compass.finddirection.hijricalendar.classes

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RemoveAdScreenConfig(
    @SerializedName("inter_close_remove_ads_popup_plan_type") val inter_close_remove_ads_popup_plan_type: String = "lifetime",
    @SerializedName("inter_close_remove_ads_popup_display_count") val inter_close_remove_ads_popup_display_count: Int = 1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inter_close_remove_ads_popup_plan_type)
        parcel.writeInt(inter_close_remove_ads_popup_display_count)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RemoveAdScreenConfig> {
        /**
         * A null string from the parcel falls back to "lifetime", the constructor default. The Int
         * is read directly and has no fallback, so it must follow the String just as writeToParcel
         * wrote it.
         */
        override fun createFromParcel(parcel: Parcel): RemoveAdScreenConfig = RemoveAdScreenConfig(
            parcel.readString() ?: "lifetime",
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<RemoveAdScreenConfig?> = arrayOfNulls(size)
    }
}
