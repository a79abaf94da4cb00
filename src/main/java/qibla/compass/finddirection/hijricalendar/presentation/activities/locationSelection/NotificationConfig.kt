/*
 * Carries one enabled flag through a Parcel, written as the int 1 for true or 0 for false;
 * unparceling is handled by the CREATOR object, which comes from ConfigCreator with argument 0.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities.locationSelection

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import creators.ConfigCreator

@Keep
data class NotificationConfig (var is_enabled: Boolean): Parcelable{

     override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(if (is_enabled) 1 else 0)
     }

     override fun describeContents(): Int {
          return 0
     }
     companion object {
          @JvmField
          val CREATOR: Parcelable.Creator<NotificationConfig> = ConfigCreator(0)
     }
}
