package app.ads

import com.hm.shared.AdConfig

/**
 * The app's ad slots. Each slot is known by its name (the remote config key of its settings) and
 * holds its own settings, whose adType picks the loader: "inter", "banner", "native" or "app_open".
 */
enum class AdConfigManager(val adConfig: AdConfig) {
    SPLASH_INTER_AD(AdConfig("inter")),
    FO_SPLASH_INTER_AD(AdConfig("inter")),
    QIBLA_BACK_INTER_AD(AdConfig("inter")),
    PRAYER_TIMES_BACK_INTER_AD(AdConfig("inter")),
    RAMADAN_INTER_AD(AdConfig("inter")),
    TASBEEH_INTER_AD(AdConfig("inter")),
    NAMES_BACK_INTER_AD(AdConfig("inter")),
    CALENDAR_INTER_AD(AdConfig("inter")),
    APP_LEVEL_OPEN_AD(AdConfig("app_open")),
    BANNER_AD_(AdConfig("banner")),
    BANNER_CONFIG(AdConfig("banner")),
    HOME_BANNER(AdConfig("banner")),
    QIBLA_BANNER(AdConfig("banner")),
    TASBEEH_BANNER_AD(AdConfig("banner")),
    RAMADAN_BANNER_AD(AdConfig("banner")),
    NAMES_BANNER_AD(AdConfig("banner")),
    CALENDAR_BANNER_AD(AdConfig("banner")),
    EXIT_NATIVE_AD(AdConfig("native")),
    LANGUAGE_NATIVE_AD(AdConfig("native"))
}
