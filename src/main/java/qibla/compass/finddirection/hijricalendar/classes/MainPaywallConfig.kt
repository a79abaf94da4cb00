/*
 * Carries the main paywall settings parsed by Gson: the highlighted plan, the discount popup
 * display value and plan type, and the trial toggle. The Parcel form stores two strings and two
 * ints in constructor order, with the Boolean encoded as an int.
 */
package qibla.compass.finddirection.hijricalendar.classes

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MainPaywallConfig(
    @SerializedName("main_paywall_screen_highlighted_plan") val main_paywall_screen_highlighted_plan: String = "annual",
    @SerializedName("main_paywall_discount_popup_display") val main_paywall_discount_popup_display: Int = 1,
    @SerializedName("main_paywall_discount_popup_plan_type") val main_paywall_discount_popup_plan_type: String = "20",
    @SerializedName("main_paywall_screen_trial_toggle") val main_paywall_screen_trial_toggle: Boolean = true
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(main_paywall_screen_highlighted_plan)
        dest.writeInt(main_paywall_discount_popup_display)
        dest.writeString(main_paywall_discount_popup_plan_type)
        // True is written as 1 and false as 0, and createFromParcel treats only 1 as true.
        dest.writeInt(if (main_paywall_screen_trial_toggle) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MainPaywallConfig> {
        /**
         * A null first string falls back to "annual", which matches the constructor default for
         * the highlighted plan.
         */
        override fun createFromParcel(parcel: Parcel) = MainPaywallConfig(
            parcel.readString() ?: "annual",
            parcel.readInt(),
            parcel.readString() ?: "annual",
            parcel.readInt() == 1
        )

        override fun newArray(size: Int): Array<MainPaywallConfig?> = arrayOfNulls(size)
    }
}
