/*
 * Holds eight paywall and discount-popup settings for the splash-to-home flow. Gson reads them
 * from the SerializedName keys, and missing keys keep the constructor defaults. The object is
 * passed between components as a Parcelable. createFromParcel passes its reads to the constructor
 * by position, so the constructor's parameter order must match the write order as well.
 */
package qibla.compass.finddirection.hijricalendar.classes

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SplashPaywallConfig(
    @SerializedName("splash_home_paywall_screen_display") val splash_home_paywall_screen_display: Int = -2,
    @SerializedName("splash_home_paywall_screen_x_button_delay_sec") val splash_home_paywall_screen_x_button_delay_sec: Long = 0,
    @SerializedName("splash_home_paywall_discount_popup_display") val splash_home_paywall_discount_popup_display: Int = -2,
    @SerializedName("splash_home_paywall_screen_highlighted_plan") val splash_home_paywall_screen_highlighted_plan: String = "annual",
    @SerializedName("splash_home_paywall_discount_popup_plan_type") val splash_home_paywall_discount_popup_plan_type: String = "20",
    @SerializedName("splash_home_paywall_screen_trial_toggle") val splash_home_paywall_screen_trial_toggle: Boolean = true,
    @SerializedName("splash_home_paywall_screen_plan_type") val splash_home_paywall_screen_plan_type: String = "monthly",
    @SerializedName("splash_home_paywall_screen_cta_button_text") val splash_home_paywall_screen_cta_button_text: String = "Start Free Trial"
) : Parcelable {

    /**
     * The write order is Int, Long, Int, String, String, boolean as 1 or 0, then String, String, and
     * createFromParcel reads the same sequence, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(splash_home_paywall_screen_display)
        parcel.writeLong(splash_home_paywall_screen_x_button_delay_sec)
        parcel.writeInt(splash_home_paywall_discount_popup_display)
        parcel.writeString(splash_home_paywall_screen_highlighted_plan)
        parcel.writeString(splash_home_paywall_discount_popup_plan_type)
        // The trial toggle goes out as 1 or 0 through writeInt. On reading, any nonzero value
        // becomes true.
        parcel.writeInt(if (splash_home_paywall_screen_trial_toggle) 1 else 0)
        parcel.writeString(splash_home_paywall_screen_plan_type)
        parcel.writeString(splash_home_paywall_screen_cta_button_text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SplashPaywallConfig> {
        /**
         * Each read lands in the constructor parameter at the same position. For example, the
         * sixth read, readInt() != 0, fills splash_home_paywall_screen_trial_toggle, so the
         * sequence of reads must mirror writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SplashPaywallConfig = SplashPaywallConfig(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString() ?: "annual",
            parcel.readString() ?: "20",
            parcel.readInt() != 0,
            parcel.readString() ?: "monthly",
            parcel.readString() ?: "Start Free Trial"
        )
        /**
         * Returns an array of the requested size filled with nulls, for the Parcelable machinery
         * to populate.
         */
        override fun newArray(size: Int): Array<SplashPaywallConfig?> = arrayOfNulls(size)
    }
}
