/*
 * Carries Gson-mapped paywall settings and picks a call-to-action text: ctaFor chooses the trial
 * or no-trial map, then returns the first non-blank entry found by language.
 */
package qibla.compass.finddirection.hijricalendar.classes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaywallRemoteConfig(
    @SerializedName("show") val show: Boolean = true,
    @SerializedName("cross_delay_seconds") val crossDelaySeconds: Long = 0,
    @SerializedName("full_screen_click") val fullScreenClick: Boolean = false,
    @SerializedName("ctaText") val ctaText: Map<String, String>? = null,
    @SerializedName("ctaTextNoTrial") val ctaTextNoTrial: Map<String, String>? = null
) {
    fun ctaFor(languageTag: String, trialAvailable: Boolean): String? {
        val map = if (trialAvailable) ctaText else ctaTextNoTrial
        if (map.isNullOrEmpty()) return null

        fun lookup(key: String?): String? {
            val value = map[key]
            // Blank entries count as absent, so the lookup falls through to the next key instead
            // of returning empty text.
            return if (value != null && !value.isBlank()) value else null
        }

        // Example: "pt-BR" tries "pt-BR", then "pt", then "default"; "pt_BR" also falls back to
        // "pt".
        return lookup(languageTag)
            ?: lookup(languageTag.substringBefore('-').substringBefore('_'))
            ?: lookup("default")
    }
}
