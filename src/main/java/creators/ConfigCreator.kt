package creators

import android.os.Parcel
import android.os.Parcelable
import qibla.compass.finddirection.hijricalendar.presentation.activities.locationSelection.NotificationConfig

/** Parcelable creator of the settings parcels; kind 0 reads a NotificationConfig (its flag written as an int). */
class ConfigCreator(private val kind: Int) : Parcelable.Creator<NotificationConfig> {
    override fun createFromParcel(source: Parcel): NotificationConfig = NotificationConfig(source.readInt() != 0)

    override fun newArray(size: Int): Array<NotificationConfig?> = arrayOfNulls(size)
}
