/*
 * Groups the paywall and remove-ads settings under their JSON keys for Gson, using the built-in
 * defaults when a section is absent. Parceling hands off to each nested config, which writes its
 * fields back to back into one Parcel, and then writes the exit popup int. Reading must call the
 * nested creators in that same order.
 */
package qibla.compass.finddirection.hijricalendar.classes

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IAPRemoteConfig(
    @SerializedName("onboarding_paywall") var onboardingPaywall: OnboardingPaywallConfig = OnboardingPaywallConfig(true, 0L, "weekly", "annual"),
    @SerializedName("splash_paywall") var splashPaywall: SplashPaywallConfig = SplashPaywallConfig(-2, 0L, -2, "annual", "20", true, "monthly"),
    @SerializedName("main_paywall") var mainPaywall: MainPaywallConfig = MainPaywallConfig("annual", 1, "20", true),
    @SerializedName("remove_ads_screen") var removeAdsScreen: RemoveAdScreenConfig = RemoveAdScreenConfig("lifetime", 3),
    @SerializedName("exit_paywall_discount_popup_display") var exit_paywall_discount_popup_display: Int = -2
): Parcelable {

    override fun describeContents() = 0

    /**
     * No length or marker separates the nested blocks, so each nested writeToParcel must write
     * exactly what its creator reads, or every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        onboardingPaywall.writeToParcel(dest, flags)
        splashPaywall.writeToParcel(dest, flags)
        mainPaywall.writeToParcel(dest, flags)
        removeAdsScreen.writeToParcel(dest, flags)
        dest.writeInt(exit_paywall_discount_popup_display)
    }

    companion object CREATOR : Parcelable.Creator<IAPRemoteConfig> {
        // Nested configs are written inline, so they are read back with their own creators
        override fun createFromParcel(parcel: Parcel) = IAPRemoteConfig(
            OnboardingPaywallConfig.CREATOR.createFromParcel(parcel),
            SplashPaywallConfig.CREATOR.createFromParcel(parcel),
            MainPaywallConfig.CREATOR.createFromParcel(parcel),
            RemoveAdScreenConfig.CREATOR.createFromParcel(parcel),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<IAPRemoteConfig?> = arrayOfNulls(size)
    }
}
