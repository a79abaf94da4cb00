/*
 * Handles the taps of the full-screen language picker, with the mode fixed at construction
 * choosing the action: go back, log and show the splash ad, log a native-ad impression, or apply
 * the chosen language. Applying a new language sets the app locale, records that the full language
 * screen was passed, and restarts into MainActivity as a fresh task. Choosing the language already
 * saved only shows a toast.
 */
package app.ui.callbacks

import android.content.Intent
import app.geo.PermissionUtils
import app.geo.logErrorWithKey
import app.geo.Utils2.showToast
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.LanguageFullActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/**
 * Every mode other than 0, 1 and 2 applies the selected language.
 */
class LanguageFullCallback(private val activity: LanguageFullActivity, private val mode: Int) :
    () -> Any? {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                activity.viewModel.newFirebaseEvents.logFoEvent("fo_language_done_clicked")
                // The event object is built from the stored "open_first" flag, which is read again
                // on each tap.
                FirebaseEvents(activity.tinyDB.getBoolean("open_first")).eventLanguageClickedTickButton()
                activity.showSplashAd()
            }

            2 -> {
                activity.viewModel.newFirebaseEvents.logFoEvent("fo_lang_native_shown")
            }

            else -> {
                // The cast throws if items is null or not a String. language is
                // updated even when the language has not changed.
                val selectedLanguageCode = (activity.localizationAdapter.items as String).also {
                    activity.language = it
                }
                if (activity.savedLanguage != selectedLanguageCode) {
                    PermissionUtils.setAppLocale(activity, activity.language,
                        activity.tinyDB
                    )
                    // -1 means no row is selected, so the toast is skipped rather than indexing
                    // appLanguages with -1.
                    if (activity.localizationAdapter.selectedPosition != -1) {
                        showToast(
                            activity,
                            activity.getString(R.string.language_text) + " " + activity.appLanguages[activity.localizationAdapter.selectedPosition]
                        )
                    }
                    activity.tinyDB.putBoolean(
                        "FULL_LANG_SCREEN_CHECK", true
                    )
                    logErrorWithKey("CHECK_PAYWALL", "setLanguageAndMoveForward")
                    var mainIntent = Intent(activity, MainActivity::class.java)
                    // Clearing the task drops this screen and every earlier activity, so
                    // MainActivity starts alone after the locale change and back does not return
                    // here.
                    mainIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    activity.startActivity(mainIntent)
                    activity.finish()
                } else {
                    showToast(
                        activity,
                        activity.getString(R.string.same_language_already_set)
                    )
                }
            }
        }
    }
}
