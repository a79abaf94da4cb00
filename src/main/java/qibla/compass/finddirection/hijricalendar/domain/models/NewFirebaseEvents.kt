/*
 * Records one-time funnel events. Each logFoEvent call launches a coroutine on an IO scope and
 * returns at once. Under a companion-wide mutex, that coroutine reads two boolean flags in TinyDB:
 * the global stop flag, then a flag keyed by the event name itself. If neither is set, it logs
 * through AppLogger, marks the event as done and passes the name to Utils.logError. A caller can
 * also ask for the stop flag to be set after its own event is handled, which silences all later
 * calls.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

import com.belrivio.firebase.utils.TinyDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLogger
import utils.Utils

/**
 * Event names are used as TinyDB keys as they stand, so they share one key space with
 * STOP_FO_EVENTS and with anything else kept in that TinyDB.
 */
class NewFirebaseEvents(private val tinyDB: TinyDB) {

    companion object {
        /**
         * Once this flag is true, every later logFoEvent call does nothing. Nothing in this class
         * ever sets it back to false.
         */
        const val STOP_FO_EVENTS = "stop_fo_events"

        /**
         * The mutex lives in the companion, so it is shared by all instances and makes the
         * read-then-write of a flag one step. Without it, two concurrent calls for the same event
         * could both read false and log twice.
         */
        private val foEventsMutex = Mutex()

        /**
         * These values double as the TinyDB flag keys. Changing a string value makes its event
         * count as new again, even where the old string was already marked as logged.
         */
        const val FO_SPLASH_SCREEN_SHOWN = "fo_splash_screen_shown"
        const val FO_SPLASH_BACK_PRESSED = "fo_splash_back_pressed"
        const val FO_SPLASH_CONSENT_REQUESTED = "fo_splash_consent_requested"
        const val FO_SPLASH_CONSENT_COMPLETED = "fo_splash_consent_completed"
        const val FO_SPLASH_CONSENT_FAILED = "fo_splash_consent_failed"
        const val FO_SPLASH_AD_REQUESTED = "fo_splash_ad_requested"
        const val FO_SPLASH_AD_LOADED = "fo_splash_ad_loaded"
        const val FO_SPLASH_AD_LOAD_FAILED = "fo_splash_ad_load_failed"
        const val FO_SPLASH_AD_SHOWN = "fo_splash_ad_shown"
        const val FO_SPLASH_AD_DISMISSED = "fo_splash_ad_dismissed"
        const val FO_SPLASH_AD_SHOW_FAILED = "fo_splash_ad_show_failed"
        const val FO_SPLASH_YANDEX_AD_REQUESTED = "fo_splash_yandex_ad_requested"
        const val FO_SPLASH_YANDEX_AD_LOADED = "fo_splash_yandex_ad_loaded"
        const val FO_SPLASH_YANDEX_AD_LOAD_FAILED = "fo_splash_yandex_ad_load_failed"
        const val FO_SPLASH_YANDEX_AD_SHOWN = "fo_splash_yandex_ad_shown"
        const val FO_SPLASH_YANDEX_AD_DISMISSED = "fo_splash_yandex_ad_dismissed"
        const val FO_SPLASH_YANDEX_AD_SHOW_FAILED = "fo_splash_yandex_ad_show_failed"
        const val FO_SPLASH_GET_STARTED_CLICKED = "fo_splash_get_started_clicked"


        const val FO_LANG_SCREEN_SHOWN = "fo_language_screen_shown"
        const val FO_LANG_BACK_PRESSED = "fo_language_back_pressed"
        const val FO_LANG_DONE_CLICKED = "fo_language_done_clicked"
        const val FO_LANG_SELECTED = "fo_language_selected"
        const val FO_LANG_NATIVE_LOADED = "fo_lang_native_loaded"
        const val FO_LANG_NATIVE_LOAD_FAILED = "fo_lang_native_load_failed"
        const val FO_LANG_NATIVE_SHOWN = "fo_lang_native_shown"
        const val FO_LANG_NATIVE_YANDEX_LOADED = "fo_lang_native_yandex_loaded"
        const val FO_LANG_NATIVE_YANDEX_LOAD_FAILED = "fo_lang_native_yandex_load_failed"


        const val FO_MAIN_SCREEN_SHOWN = "fo_main_screen_shown"
        const val FO_MAIN_LOC_PERMISSION_DIALOG_SHOWN = "fo_main_loc_permission_dialog_shown"
        const val FO_MAIN_LOC_PERMISSION_DIALOG_ALLOW_CLICKED =
            "fo_main_loc_permission_dialog_allow_clicked"
        const val FO_MAIN_LOC_PERMISSION_DIALOG_DENY_CLICKED =
            "fo_main_loc_permission_dialog_deny_clicked"
        const val FO_MAIN_LOC_PERMISSION_DIALOG_ALLOW_ABOVE_TEN_CLICKED =
            "fo_main_loc_permission_dialog_allow_above_ten_clicked"
        const val FO_MAIN_LOC_PERMISSION_DIALOG_DENY_ABOVE_TEN_CLICKED =
            "fo_main_loc_permission_dialog_deny_above_ten_clicked"
        const val FO_MAIN_COMPASS_PIN_DIALOG_SHOWN = "fo_main_compass_pin_dialog_shown"
        const val FO_MAIN_COMPASS_PIN_DIALOG_ALLOW_CLICKED =
            "fo_main_compass_pin_dialog_allow_clicked"
        const val FO_MAIN_COMPASS_PIN_DIALOG_LATER_CLICKED =
            "fo_main_compass_pin_dialog_later_clicked"
        const val FO_MAIN_CONSENT_REQUESTED = "fo_main_consent_requested"
        const val FO_MAIN_CONSENT_COMPLETED = "fo_main_consent_completed"
        const val FO_MAIN_CONSENT_FAILED = "fo_main_consent_failed"


        const val FO_PREMIUM_SCREEN_SHOWN = "fo_premium_screen_shown"
        const val FO_PREMIUM_CLOSE_CLICKED = "fo_premium_close_clicked"
        const val FO_PREMIUM_BACK_PRESSED = "fo_premium_back_pressed"



        const val FO_LOC_PERMISSION_GRANTED = "fo_loc_permission_granted"
        const val FO_LOC_PERMISSION_DENIED = "fo_loc_permission_denied"
        const val FO_SET_LOC_DIALOG_SHOWN = "fo_set_loc_dialog_shown"
        const val FO_SET_LOC_DIALOG_LOCATE_MAP_CLICKED = "fo_set_loc_dialog_locate_map_clicked"
        const val FO_SET_LOC_DIALOG_CURRENT_CLICKED = "fo_set_loc_dialog_current_clicked"
        const val FO_SET_LOC_DIALOG_SAVE_CLICKED = "fo_set_loc_dialog_save_clicked"
        const val FO_SET_LOC_DIALOG_CANCEL_CLICKED = "fo_set_loc_dialog_cancel_clicked"

    }


    /**
     * No Job reference is kept, so nothing in this class cancels the work it launches. Launched
     * coroutines run on IO threads, and the order between separate calls is not fixed.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // Each event is logged at most once, until logging is stopped for good
    fun logFoEvent(
        eventName: String,
        message: String = eventName,
        stopLoggingFoEvents: Boolean = false
    ) {
        scope.launch { foEventsMutex.withLock {
            // The stop check comes first, so once it is set, neither logging nor the
            // stopLoggingFoEvents argument has any effect.
            if (!tinyDB.getBoolean(STOP_FO_EVENTS, false)) {
                // For example, the first call with FO_SPLASH_SCREEN_SHOWN logs and stores
                // fo_splash_screen_shown = true. A second call reads true, skips logging and only
                // applies its stop request.
                if (!tinyDB.getBoolean(eventName, false)) {
                    // The message defaults to the event name, so a call with no message logs the
                    // name under a tag of the same name.
                    AppLogger.tag(eventName)
                    AppLogger.log(message)
                    // The flag is written before Utils.logError runs, so the event counts as
                    // logged even if that call fails.
                    tinyDB.putBoolean(eventName, true)
                    Utils.logError(eventName, "FirebaseFoEvent")
                }
                // The stop is applied after this event's own logging, and also when the event was
                // a duplicate. For example, a call with stopLoggingFoEvents = true logs its event
                // if it is new, then blocks every later call.
                if (stopLoggingFoEvents) {
                    tinyDB.putBoolean(STOP_FO_EVENTS, true)
                }
            }
        } }
    }

}
