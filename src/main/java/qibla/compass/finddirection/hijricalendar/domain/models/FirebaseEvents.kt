/*
 * Records named analytics events for screens, taps and back presses by passing each name to the
 * shared logger from AppLogger.logger. The single constructor flag picks one of two name sets:
 * when it is true, every method sends its name with a "fo_" prefix, and otherwise the bare name.
 * Each method reads AppLogger.logger at call time, then calls logEvent and then logFirebaseEvent
 * with the identical string, so both calls receive matching names. The class keeps no state
 * besides the flag, so methods can be called in any order, and repeated calls log repeated events.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

import logging.AppLogger
import logging.Logger

/**
 * The flag is a private val fixed at construction, so an instance never switches between the
 * prefixed and bare name sets; a caller that needs the other set must build a new instance.
 * Example: FirebaseEvents(true).eventAppOpen() passes "fo_App_open" to both logger calls, while
 * FirebaseEvents(false).eventAppOpen() passes "App_open".
 */
class FirebaseEvents(private val isNativeFacebookInSplash: Boolean){

    /**
     * Sends "fo_App_install" or "App_install". Nothing here limits it to one call per install;
     * calling it twice logs the event twice.
     */
    fun eventAppInstall() {
        when (isNativeFacebookInSplash) {
            // The true and else branches differ only in the "fo_" prefix; when adding or renaming
            // an event, change both strings together so the two name sets stay parallel.
            true -> {
                // The logger is fetched inside each branch rather than held in a field, so
                // whatever AppLogger.logger returns at the moment of the call is the one used.
                val logger: Logger = AppLogger.logger
                // logEvent runs before logFirebaseEvent; if it throws, the second call is skipped
                // and the exception reaches the caller, since nothing in this class catches it.
                logger.logEvent("fo_App_install")
                logger.logFirebaseEvent("fo_App_install")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("App_install")
                logger.logFirebaseEvent("App_install")
            }
        }
    }

    /**
     * Sends "fo_App_open" or "App_open"; as with the install event, repeated calls are not merged
     * here.
     */
    fun eventAppOpen() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_App_open")
                logger.logFirebaseEvent("fo_App_open")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("App_open")
                logger.logFirebaseEvent("App_open")
            }
        }
    }

    /**
     * Sends "fo_Arrow_tab_clicked" or "Arrow_tab_clicked"; the string, casing included, is exactly
     * what both logger calls receive.
     */
    fun eventArrowTabClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Arrow_tab_clicked")
                logger.logFirebaseEvent("fo_Arrow_tab_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Arrow_tab_clicked")
                logger.logFirebaseEvent("Arrow_tab_clicked")
            }
        }
    }

    /**
     * The sent strings are spelled "fo_Calendar_clicked" and "Calendar_clicked", which differs
     * from the spelling in the method name; search by the string when tracing this event.
     */
    fun eventCalenderClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Calendar_clicked")
                logger.logFirebaseEvent("fo_Calendar_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Calendar_clicked")
                logger.logFirebaseEvent("Calendar_clicked")
            }
        }
    }

    /**
     * Sends "fo_Compass_tab_clicked" or "Compass_tab_clicked".
     */
    fun eventCompassTabClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Compass_tab_clicked")
                logger.logFirebaseEvent("fo_Compass_tab_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Compass_tab_clicked")
                logger.logFirebaseEvent("Compass_tab_clicked")
            }
        }
    }

    /**
     * Sends "fo_Cross_button_clicked" or "Cross_button_clicked"; this is a separate name from the
     * one eventPremiumScreenCross sends, so the two close actions are counted apart.
     */
    fun eventCrossButtonClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Cross_button_clicked")
                logger.logFirebaseEvent("fo_Cross_button_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Cross_button_clicked")
                logger.logFirebaseEvent("Cross_button_clicked")
            }
        }
    }

    /**
     * Sends "fo_Daily_Ayat_Notification_clicked" or "Daily_Ayat_Notification_clicked"; the
     * capitals on "Ayat" and "Notification" are part of the name.
     */
    fun eventDailyAyatNotificationClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Daily_Ayat_Notification_clicked")
                logger.logFirebaseEvent("fo_Daily_Ayat_Notification_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Daily_Ayat_Notification_clicked")
                logger.logFirebaseEvent("Daily_Ayat_Notification_clicked")
            }
        }
    }

    /**
     * Sends "fo_Drawer_Settings_Button_Clicked" or "Drawer_Settings_Button_Clicked", a different
     * name from the "Prayer_settings_clicked" sent by eventPrayerSettingsClicked, so the two
     * settings entries are recorded separately.
     */
    fun eventDrawerSettingsClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Drawer_Settings_Button_Clicked")
                logger.logFirebaseEvent("fo_Drawer_Settings_Button_Clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Drawer_Settings_Button_Clicked")
                logger.logFirebaseEvent("Drawer_Settings_Button_Clicked")
            }
        }
    }

    /**
     * Sends "fo_Exit_Button_clicked" or "Exit_Button_clicked", with a capital "B" but a lowercase
     * "c".
     */
    fun eventExitButtonClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Exit_Button_clicked")
                logger.logFirebaseEvent("fo_Exit_Button_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Exit_Button_clicked")
                logger.logFirebaseEvent("Exit_Button_clicked")
            }
        }
    }

    /**
     * Sends "fo_Get_started_button_clicked" or "Get_started_button_clicked".
     */
    fun eventGetStartedButtonClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Get_started_button_clicked")
                logger.logFirebaseEvent("fo_Get_started_button_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Get_started_button_clicked")
                logger.logFirebaseEvent("Get_started_button_clicked")
            }
        }
    }

    /**
     * Sends "fo_Home_Premium_Button_Clicked" or "Home_Premium_Button_Clicked"; the premium
     * screen's continue, close and shown events are logged by their own methods further down.
     */
    fun eventHomePremiumButtonClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Home_Premium_Button_Clicked")
                logger.logFirebaseEvent("fo_Home_Premium_Button_Clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Home_Premium_Button_Clicked")
                logger.logFirebaseEvent("Home_Premium_Button_Clicked")
            }
        }
    }

    /**
     * Sends "fo_Home_screen_shown" or "Home_screen_shown".
     */
    fun eventHomeScreenShown() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Home_screen_shown")
                logger.logFirebaseEvent("fo_Home_screen_shown")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Home_screen_shown")
                logger.logFirebaseEvent("Home_screen_shown")
            }
        }
    }

    /**
     * Sends "fo_Home_tab_backpress_clicked" or "Home_tab_backpress_clicked", which differs from
     * eventHomeTabClicked's name only by the "_backpress" segment.
     */
    fun eventHomeTabBackpressClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Home_tab_backpress_clicked")
                logger.logFirebaseEvent("fo_Home_tab_backpress_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Home_tab_backpress_clicked")
                logger.logFirebaseEvent("Home_tab_backpress_clicked")
            }
        }
    }

    /**
     * Sends "fo_Home_tab_clicked" or "Home_tab_clicked".
     */
    fun eventHomeTabClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Home_tab_clicked")
                logger.logFirebaseEvent("fo_Home_tab_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Home_tab_clicked")
                logger.logFirebaseEvent("Home_tab_clicked")
            }
        }
    }

    /**
     * Sends "fo_Information_icon_Backpress_clicked" or "Information_icon_Backpress_clicked"; here
     * "Backpress" is capitalised, unlike in the home and names tab events.
     */
    fun eventInformationIconBackpressClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Information_icon_Backpress_clicked")
                logger.logFirebaseEvent("fo_Information_icon_Backpress_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Information_icon_Backpress_clicked")
                logger.logFirebaseEvent("Information_icon_Backpress_clicked")
            }
        }
    }

    /**
     * Sends "fo_Information_icon_clicked" or "Information_icon_clicked".
     */
    fun eventInformationIconClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Information_icon_clicked")
                logger.logFirebaseEvent("fo_Information_icon_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Information_icon_clicked")
                logger.logFirebaseEvent("Information_icon_clicked")
            }
        }
    }

    /**
     * Sends "fo_Lang_back_press_clicked" or "Lang_back_press_clicked", using "Lang" and
     * "back_press" where the other language events use "Language" and the other back-press events
     * use "backpress".
     */
    fun eventLanguageBackpress() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Lang_back_press_clicked")
                logger.logFirebaseEvent("fo_Lang_back_press_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Lang_back_press_clicked")
                logger.logFirebaseEvent("Lang_back_press_clicked")
            }
        }
    }

    /**
     * Sends "fo_Language_clicked" or "Language_clicked".
     */
    fun eventLanguageClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Language_clicked")
                logger.logFirebaseEvent("fo_Language_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Language_clicked")
                logger.logFirebaseEvent("Language_clicked")
            }
        }
    }

    /**
     * Sends "fo_Language_clicked_tick_button" or "Language_clicked_tick_button", a name separate
     * from the plain language click.
     */
    fun eventLanguageClickedTickButton() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Language_clicked_tick_button")
                logger.logFirebaseEvent("fo_Language_clicked_tick_button")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Language_clicked_tick_button")
                logger.logFirebaseEvent("Language_clicked_tick_button")
            }
        }
    }

    /**
     * The only method that takes input: the name is the fixed text, one space, then selectedScreen
     * as given, with no trimming or escaping. Example: selectedScreen "Home" with the flag false
     * gives "Language_screen_clicked Home", and an empty string gives "Language_screen_clicked "
     * with a trailing space. Each distinct selectedScreen value therefore produces a distinct
     * event name.
     */
    fun eventLanguageScreenClicked(selectedScreen: String) {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                // Both calls use the same template, so logEvent and logFirebaseEvent receive
                // identical text for the same argument.
                logger.logEvent("fo_Language_screen_clicked $selectedScreen")
                logger.logFirebaseEvent("fo_Language_screen_clicked $selectedScreen")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Language_screen_clicked $selectedScreen")
                logger.logFirebaseEvent("Language_screen_clicked $selectedScreen")
            }
        }
    }

    /**
     * Sends "fo_Language_Screen_shown" or "Language_Screen_shown", with a capital "S" in "Screen",
     * unlike "Home_screen_shown".
     */
    fun eventLanguageScreenShown() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Language_Screen_shown")
                logger.logFirebaseEvent("fo_Language_Screen_shown")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Language_Screen_shown")
                logger.logFirebaseEvent("Language_Screen_shown")
            }
        }
    }

    /**
     * Sends "fo_Map_tab_clicked" or "Map_tab_clicked".
     */
    fun eventMapTabClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Map_tab_clicked")
                logger.logFirebaseEvent("fo_Map_tab_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Map_tab_clicked")
                logger.logFirebaseEvent("Map_tab_clicked")
            }
        }
    }

    /**
     * Sends "fo_Mode_clicked" or "Mode_clicked".
     */
    fun eventModeClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Mode_clicked")
                logger.logFirebaseEvent("fo_Mode_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Mode_clicked")
                logger.logFirebaseEvent("Mode_clicked")
            }
        }
    }

    /**
     * Sends "fo_Names_tab_backpress_clicked" or "Names_tab_backpress_clicked".
     */
    fun eventNamesTabBackpressClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Names_tab_backpress_clicked")
                logger.logFirebaseEvent("fo_Names_tab_backpress_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Names_tab_backpress_clicked")
                logger.logFirebaseEvent("Names_tab_backpress_clicked")
            }
        }
    }

    /**
     * Sends "fo_Names_tab_clicked" or "Names_tab_clicked".
     */
    fun eventNamesTabClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Names_tab_clicked")
                logger.logFirebaseEvent("fo_Names_tab_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Names_tab_clicked")
                logger.logFirebaseEvent("Names_tab_clicked")
            }
        }
    }

    /**
     * Sends "fo_Prayer_Backpress_Clicked" or "Prayer_Backpress_Clicked", with both "Backpress" and
     * "Clicked" capitalised.
     */
    fun eventPrayerBackpressClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Prayer_Backpress_Clicked")
                logger.logFirebaseEvent("fo_Prayer_Backpress_Clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Prayer_Backpress_Clicked")
                logger.logFirebaseEvent("Prayer_Backpress_Clicked")
            }
        }
    }

    /**
     * Sends "fo_Prayer_settings_clicked" or "Prayer_settings_clicked".
     */
    fun eventPrayerSettingsClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Prayer_settings_clicked")
                logger.logFirebaseEvent("fo_Prayer_settings_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Prayer_settings_clicked")
                logger.logFirebaseEvent("Prayer_settings_clicked")
            }
        }
    }

    /**
     * Sends "fo_Prayer_tab_clicked" or "Prayer_tab_clicked".
     */
    fun eventPrayerTabClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Prayer_tab_clicked")
                logger.logFirebaseEvent("fo_Prayer_tab_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Prayer_tab_clicked")
                logger.logFirebaseEvent("Prayer_tab_clicked")
            }
        }
    }

    /**
     * Sends "fo_Premium_Continue_button_Clicked" or "Premium_Continue_button_Clicked".
     */
    fun eventPremiumContinueButtonClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Premium_Continue_button_Clicked")
                logger.logFirebaseEvent("fo_Premium_Continue_button_Clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Premium_Continue_button_Clicked")
                logger.logFirebaseEvent("Premium_Continue_button_Clicked")
            }
        }
    }

    /**
     * Sends "fo_Premium_screen_Cross" or "Premium_screen_Cross"; unlike the other names, it has no
     * "clicked" suffix.
     */
    fun eventPremiumScreenCross() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Premium_screen_Cross")
                logger.logFirebaseEvent("fo_Premium_screen_Cross")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Premium_screen_Cross")
                logger.logFirebaseEvent("Premium_screen_Cross")
            }
        }
    }

    /**
     * Sends "fo_Premium_screen_shown" or "Premium_screen_shown".
     */
    fun eventPremiumScreenShown() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Premium_screen_shown")
                logger.logFirebaseEvent("fo_Premium_screen_shown")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Premium_screen_shown")
                logger.logFirebaseEvent("Premium_screen_shown")
            }
        }
    }

    /**
     * Sends "fo_Qibla_backpress_clicked" or "Qibla_backpress_clicked".
     */
    fun eventQiblaBackpressClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Qibla_backpress_clicked")
                logger.logFirebaseEvent("fo_Qibla_backpress_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Qibla_backpress_clicked")
                logger.logFirebaseEvent("Qibla_backpress_clicked")
            }
        }
    }

    /**
     * Sends "fo_Qibla_tab_clicked" or "Qibla_tab_clicked".
     */
    fun eventQiblaTabClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Qibla_tab_clicked")
                logger.logFirebaseEvent("fo_Qibla_tab_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Qibla_tab_clicked")
                logger.logFirebaseEvent("Qibla_tab_clicked")
            }
        }
    }

    /**
     * Sends "fo_Remove_ads_clicked" or "Remove_ads_clicked".
     */
    fun eventRemoveAdsClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Remove_ads_clicked")
                logger.logFirebaseEvent("fo_Remove_ads_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Remove_ads_clicked")
                logger.logFirebaseEvent("Remove_ads_clicked")
            }
        }
    }

    /**
     * Sends "fo_Splash_screen_backpress_clicked" or "Splash_screen_backpress_clicked".
     */
    fun eventSplashScreenBackpressClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Splash_screen_backpress_clicked")
                logger.logFirebaseEvent("fo_Splash_screen_backpress_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Splash_screen_backpress_clicked")
                logger.logFirebaseEvent("Splash_screen_backpress_clicked")
            }
        }
    }

    /**
     * Sends "fo_Splash_screen_shown" or "Splash_screen_shown"; as in every method, the prefix
     * depends only on the constructor flag, not on anything checked when the call is made.
     */
    fun eventSplashScreenShown() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Splash_screen_shown")
                logger.logFirebaseEvent("fo_Splash_screen_shown")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Splash_screen_shown")
                logger.logFirebaseEvent("Splash_screen_shown")
            }
        }
    }

    /**
     * The method name starts with "events" rather than "event", and it sends
     * "fo_Mosque_Backpress_clicked" or "Mosque_Backpress_clicked".
     */
    fun eventsMosqueBackpressClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Mosque_Backpress_clicked")
                logger.logFirebaseEvent("fo_Mosque_Backpress_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Mosque_Backpress_clicked")
                logger.logFirebaseEvent("Mosque_Backpress_clicked")
            }
        }
    }

    /**
     * Sends "fo_Mosque_tab_clicked" or "Mosque_tab_clicked".
     */
    fun eventsMosqueTabClicked() {
        when (isNativeFacebookInSplash) {
            true -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("fo_Mosque_tab_clicked")
                logger.logFirebaseEvent("fo_Mosque_tab_clicked")
            }
            else -> {
                val logger: Logger = AppLogger.logger
                logger.logEvent("Mosque_tab_clicked")
                logger.logFirebaseEvent("Mosque_tab_clicked")
            }
        }
    }

}
