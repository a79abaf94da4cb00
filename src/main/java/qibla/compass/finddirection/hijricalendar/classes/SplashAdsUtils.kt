/*
 * Carries splash-screen ad settings that Gson reads under the SerializedName keys and that are
 * sent through Parcels. userType is a var, so it can change after the object is built, and
 * writeToParcel stores whatever value it holds at that moment.
 */
package qibla.compass.finddirection.hijricalendar.classes

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SplashAdsUtils(
    @SerializedName("splash_ad_type") val splashAdType: Long = 1L,
    @SerializedName("show_language_interstitial") val showLanguageInterstitial: Boolean = false,
    @SerializedName("user_type") var userType: Long = 2L
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(splashAdType)
        // The Boolean is written as an Int, 1 for true and 0 for false. createFromParcel turns any
        // nonzero value back into true.
        parcel.writeInt(if (showLanguageInterstitial) 1 else 0)
        parcel.writeLong(userType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SplashAdsUtils> {
        override fun createFromParcel(parcel: Parcel): SplashAdsUtils = SplashAdsUtils(
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readLong()
        )
        override fun newArray(size: Int): Array<SplashAdsUtils?> = arrayOfNulls(size)
    }
}
