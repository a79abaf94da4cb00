package qibla.compass.finddirection.hijricalendar.classes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

@Keep
data class OnboardingPaywallConfig(
    @SerializedName("splash_onboarding_paywall_screen_display")
    val splash_onboarding_paywall_screen_display: Boolean = true,
    @SerializedName("splash_onboarding_paywall_screen_x_button_delay_sec")
    var splash_onboarding_paywall_screen_x_button_delay_sec: Long = 0,
    @SerializedName("splash_onboarding_paywall_screen_plan_type")
    var splash_onboarding_paywall_screen_plan_type: String = "weekly",
    @SerializedName("splash_onboarding_paywall_screen_highlighted_plan")
    var splash_onboarding_paywall_screen_highlighted_plan: String = "annual",
    @SerializedName("splash_onboarding_paywall_screen_cta_button_text")
    var splash_onboarding_paywall_screen_cta_button_text: String = "Get Full Access",
) : Parcelable {

    /**
     * Field order here is the parcel layout: the display flag as Int 1/0, then the Long delay,
     * then plan type, highlighted plan and CTA text. The creator selected by 11 must read them back in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (splash_onboarding_paywall_screen_display) 1 else 0)
        dest.writeLong(splash_onboarding_paywall_screen_x_button_delay_sec)
        dest.writeString(splash_onboarding_paywall_screen_plan_type)
        dest.writeString(splash_onboarding_paywall_screen_highlighted_plan)
        dest.writeString(splash_onboarding_paywall_screen_cta_button_text)
    }

    /**
     * No file descriptors are written, so no content flags apply.
     */
    override fun describeContents(): Int = 0

    companion object {
        // Shared creator; the number selects which model it builds
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingPaywallConfig> =
            ParcelCreator(11) as Parcelable.Creator<OnboardingPaywallConfig>
    }
}
