/*
 * Central string keys: remote-config root and entry names, in-app placement keys, a default
 * paywall JSON, and analytics event names. The event names come in two parallel groups, a plain
 * one and one whose values carry an "fo_" prefix. Most plain names have an fo_ twin whose constant
 * name gains FO_. Nothing here holds state; every member is a fixed string.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

object FirebaseConstants {

    /**
     * ROOT, IAPJsonName and IN_APP_UPDATE_TYPE_FLEXIBLE are plain val rather than const val. They
     * are read through getters instead of being inlined at compile time, and they can't be used as
     * annotation arguments.
     */
    val ROOT = "qibla_config_release"
    val IAPJsonName = "iap_strategy_release"

    val IN_APP_UPDATE_TYPE_FLEXIBLE = "qibla_in_app_update_flexible_release"
    /**
     * These lowercase keys are separate from the event names below and don't follow their
     * capitalised style.
     */
    const val INAPP_SPLASH = "inapp_splash"
    const val INAPP_OTHERS = "inapp_others"
    const val LANGUAGE_SCREEN = "language_screen"
    /**
     * The escaped quotes keep this a valid JSON object with keys show, cross_delay_seconds and
     * full_screen_click. An edit must keep the escapes, or parsing the default fails.
     */
    const val INAPP_PAYWALL_DEFAULT = "{\"show\":true,\"cross_delay_seconds\":0,\"full_screen_click\":false}"

    /**
     * Capitalisation is not uniform across values, e.g. "Prayer_Backpress_Clicked" against
     * "Qibla_backpress_clicked". Comparisons and new entries have to match the exact string.
     */
    const val EVENT_APP_OPEN = "App_open"
    const val EVENT_APP_INSTALL = "App_install"
    const val EVENT_CALENDAR_CLICKED = "Calendar_clicked"
    const val EVENT_DAILY_AYAT_NOTIFICATION_CLICKED = "Daily_Ayat_Notification_clicked"
    const val EVENT_HOME_TAB_CLICKED = "Home_tab_clicked"
    const val EVENT_NAMES_TAB_CLICKED = "Names_tab_clicked"
    const val EVENT_ARROW_TAB_CLICKED = "Arrow_tab_clicked"
    const val EVENT_EXIT_BUTTON_CLICKED = "Exit_Button_clicked"
    const val EVENT_LANGUAGE_CLICKED = "Language_clicked"
    const val EVENT_LANGUAGE_CLICKED_TICK_BUTTON = "Language_clicked_tick_button"

    const val EVENT_MAP_TAB_CLICKED = "Map_tab_clicked"
    const val EVENT_MOSQUE_TAB_CLICKED = "Mosque_tab_clicked"
    const val EVENT_HOME_TAB_BACKPRESS_CLICKED = "Home_tab_backpress_clicked"
    const val EVENT_NAMES_TAB_BACKPRESS_CLICKED = "Names_tab_backpress_clicked"
    const val EVENT_COMPASS_TAB_CLICKED = "Compass_tab_clicked"
    const val EVENT_PRAYER_TAB_CLICKED = "Prayer_tab_clicked"


    const val EVENT_INFORMATION_ICON_CLICKED = "Information_icon_clicked"
    const val EVENT_INFORMATION_ICON_BACKPRESS_CLICKED = "Information_icon_Backpress_clicked"


    const val EVENT_HOME_SCREEN_SHOWN = "Home_screen_shown"

    const val EVENT_DRAWER_SETTINGS_BUTTON_CLICKED = "Drawer_Settings_Button_Clicked"
    const val EVENT_HOME_PREMIUM_BUTTON_CLICKED = "Home_Premium_Button_Clicked"
    const val EVENT_SPLASH_SCREEN_SHOWN = "Splash_screen_shown"
    const val EVENT_PREMIUM_CONTINUE_BUTTON_CLICKED = "Premium_Continue_button_Clicked"
    const val EVENT_REMOVE_ADS_CLICKED = "Remove_ads_clicked"

    const val EVENT_PREMIUM_SCREEN_SHOWN = "Premium_screen_shown"
    const val EVENT_PREMIUM_SCREEN_CROSS = "Premium_screen_Cross"
    const val EVENT_LANGUAGE_SCREEN_SHOWN = "Language_Screen_shown"
    const val EVENT_MODE_CLICKED = "Mode_clicked"
    const val EVENT_GET_STARTED_BUTTON_CLICKED = "Get_started_button_clicked"
    const val EVENT_CROSS_BUTTON_CLICKED = "Cross_button_clicked"
    const val EVENT_PRAYER_SETTINGS_CLICKED = "Prayer_settings_clicked"

    /**
     * This is the only fo_ value inside the plain group. The fo_ group below has no splash
     * backpress entry, so this constant pairs with the one on the next line.
     */
    const val EVENT_FO_SPLASH_SCREEN_BACKPRESS_CLICKED = "fo_Splash_screen_backpress_clicked"
    const val EVENT_SPLASH_SCREEN_BACKPRESS_CLICKED = "Splash_screen_backpress_clicked"


    const val EVENT_LANGUAGE_SCREEN_CLICKED = "Language_screen_clicked"
    const val EVENT_LANG_BACK_PRESS_CLICKED = "Lang_back_press_clicked"

    const val EVENT_MOSQUE_BACKPRESS_CLICKED = "Mosque_Backpress_clicked"
    const val EVENT_QIBLA_TAB_CLICKED = "Qibla_tab_clicked"
    const val EVENT_QIBLA_BACKPRESS_CLICKED = "Qibla_backpress_clicked"
    const val EVENT_PRAYER_BACKPRESS_CLICKED = "Prayer_Backpress_Clicked"

    /**
     * Each value here is "fo_" followed by a plain value above, e.g. "App_open" becomes
     * "fo_App_open". A new event that keeps the pairing needs an entry in both groups.
     */
    const val EVENT_FO_APP_OPEN = "fo_App_open"
    const val EVENT_FO_APP_INSTALL = "fo_App_install"
    const val EVENT_FO_CALENDAR_CLICKED = "fo_Calendar_clicked"
    const val EVENT_FO_DAILY_AYAT_NOTIFICATION_CLICKED = "fo_Daily_Ayat_Notification_clicked"
    const val EVENT_FO_HOME_TAB_CLICKED = "fo_Home_tab_clicked"
    const val EVENT_FO_NAMES_TAB_CLICKED = "fo_Names_tab_clicked"
    const val EVENT_FO_ARROW_TAB_CLICKED = "fo_Arrow_tab_clicked"
    const val EVENT_FO_EXIT_BUTTON_CLICKED = "fo_Exit_Button_clicked"
    const val EVENT_FO_LANGUAGE_CLICKED = "fo_Language_clicked"
    const val EVENT_FO_LANGUAGE_CLICKED_TICK_BUTTON = "fo_Language_clicked_tick_button"

    const val EVENT_FO_MAP_TAB_CLICKED = "fo_Map_tab_clicked"
    const val EVENT_FO_MOSQUE_TAB_CLICKED = "fo_Mosque_tab_clicked"
    const val EVENT_FO_HOME_TAB_BACKPRESS_CLICKED = "fo_Home_tab_backpress_clicked"
    const val EVENT_FO_NAMES_TAB_BACKPRESS_CLICKED = "fo_Names_tab_backpress_clicked"
    const val EVENT_FO_COMPASS_TAB_CLICKED = "fo_Compass_tab_clicked"
    const val EVENT_FO_PRAYER_TAB_CLICKED = "fo_Prayer_tab_clicked"

    const val EVENT_FO_INFORMATION_ICON_CLICKED = "fo_Information_icon_clicked"
    const val EVENT_FO_INFORMATION_ICON_BACKPRESS_CLICKED = "fo_Information_icon_Backpress_clicked"


    const val EVENT_FO_HOME_SCREEN_SHOWN = "fo_Home_screen_shown"

    const val EVENT_FO_DRAWER_SETTINGS_BUTTON_CLICKED = "fo_Drawer_Settings_Button_Clicked"
    const val EVENT_FO_HOME_PREMIUM_BUTTON_CLICKED = "fo_Home_Premium_Button_Clicked"
    const val EVENT_FO_SPLASH_SCREEN_SHOWN = "fo_Splash_screen_shown"
    const val EVENT_FO_PREMIUM_CONTINUE_BUTTON_CLICKED = "fo_Premium_Continue_button_Clicked"
    const val EVENT_FO_REMOVE_ADS_CLICKED = "fo_Remove_ads_clicked"

    const val EVENT_FO_PREMIUM_SCREEN_SHOWN = "fo_Premium_screen_shown"
    const val EVENT_FO_PREMIUM_SCREEN_CROSS = "fo_Premium_screen_Cross"
    const val EVENT_FO_LANGUAGE_SCREEN_SHOWN = "fo_Language_Screen_shown"
    const val EVENT_FO_MODE_CLICKED = "fo_Mode_clicked"
    const val EVENT_FO_GET_STARTED_BUTTON_CLICKED = "fo_Get_started_button_clicked"
    const val EVENT_FO_CROSS_BUTTON_CLICKED = "fo_Cross_button_clicked"
    const val EVENT_FO_PRAYER_SETTINGS_CLICKED = "fo_Prayer_settings_clicked"




    const val EVENT_FO_LANGUAGE_SCREEN_CLICKED = "fo_Language_screen_clicked"
    const val EVENT_FO_LANG_BACK_PRESS_CLICKED = "fo_Lang_back_press_clicked"

    const val EVENT_FO_MOSQUE_BACKPRESS_CLICKED = "fo_Mosque_Backpress_clicked"
    const val EVENT_FO_QIBLA_TAB_CLICKED = "fo_Qibla_tab_clicked"
    const val EVENT_FO_QIBLA_BACKPRESS_CLICKED = "fo_Qibla_backpress_clicked"
    const val EVENT_FO_PRAYER_BACKPRESS_CLICKED = "fo_Prayer_Backpress_Clicked"

    /**
     * Unlike the other events, this one is lowercase snake case and has no fo_ twin.
     */
    const val EVENT_OPEN_FIRST = "open_first"


}
