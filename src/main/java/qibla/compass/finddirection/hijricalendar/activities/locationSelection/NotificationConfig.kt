/*
 * Holds a single notification on/off flag and makes it a Parcelable so Android can pass it between
 * components.
 */
package qibla.compass.finddirection.hijricalendar.activities.locationSelection

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import w6.o_2

@Keep
data class NotificationConfig(
    var is_enabled: Boolean,
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationConfig> = o_2(15)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is the only value written, stored as one int: 1 for true, 0 for false.
        out.writeInt(if (is_enabled) 1 else 0)
    }
    override fun describeContents(): Int {
        return 0
    }

}
