/*
 * Runs one prayer times screen action, chosen by the integer kind given at construction, so one
 * class can serve as many click handlers. The kinds open a mosque search in maps, settings behind
 * an interstitial, the calendar screen and a choice dialog. Others shift the date, request
 * permissions, open the settings fragment, prompt for exact alarms, load location, show a toast,
 * click a button or go back. Some kinds build other PrayerTimesAction or PrayerTimesCallback
 * instances by number, so the kind numbers must stay in step across these files.
 */
package app.location

import qibla.compass.finddirection.hijricalendar.R
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ads.AdConfigManager
import app.compass.ui.ChoiceDialog
import app.compass.ui.DismissHandler
import app.compass.ui.ReferenceAdapter
import app.geo.AdUtils
import app.geo.CustomAlertDialog
import app.geo.PermissionUtils
import app.geo.Utils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class PrayerTimesAction(
    private val main: PrayerTimesMain,
    private val kind: Int
) : () -> Any? {

    override fun invoke() {
        when (kind) {
            0 -> {
                val u = main
                // Builds a geo URI at the screen's position with a mosque query, for example
                // geo:21.4,39.8?q=mosque.
                val uri = Uri.parse("geo:${u.latitude},${u.longitude}?q=mosque")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The intent is pinned to the Google Maps package. When no activity resolves it, a
                // toast shows instead of calling startActivity, which would throw.
                intent.setPackage("com.google.android.apps.maps")
                if (intent.resolveActivity(u.packageManager) != null) {
                    u.startActivity(intent)
                } else {
                    val msg = u.getString(R.string.no_browser_found)
                    Utils2.showToast(u, msg)
                }
                return
            }
            1 -> {
                val u = main
                FirebaseEvents(u.tinyDbLazy.value.getBoolean("open_first")).eventPrayerSettingsClicked()
                Log.d("PrayerSettings -> ", "setOnSmartClickListener")
                // Hands over a kind 7 action, which opens the settings fragment.
                AdUtils.showInterstitialAndFinish(u, AdConfigManager.PRAYER_TIMES_BACK_INTER_AD, null, PrayerTimesAction(u, 7))
                return
            }
            2 -> {
                main.startActivity(Intent(main, JalsaroCalenderActivity::class.java))
                return
            }
            3 -> {
                val u = main
                val dialog = ChoiceDialog(u, u.tinyDb)
                // Callback kind 2 reloads times and calendar from the dates stored on the screen.
                dialog.listener = PrayerTimesCallback(u, 2)
                dialog.show()
                return
            }
            4 -> {
                main.shiftDate(true)
                return
            }
            5 -> {
                main.shiftDate(false)
                return
            }
            6 -> {
                val u = main
                // Marking the request as made stops kind 9 from asking again by itself.
                u.locationRequested = true
                val db = u.tinyDb
                LocationPermissions.requestPermissions(u, ReferenceAdapter(4, u)::invoke, db)
                return
            }
            7 -> {
                val u = main
                // Showing a DialogFragment after state is saved throws, so the action is dropped
                // when the activity is ending or its state is already saved.
                if (u.isDestroyed || u.isFinishing || u.supportFragmentManager.isStateSaved) {
                    return
                }
                val calculationMethodDialog = PrayerSettingsFragment()
                calculationMethodDialog.cardsHidden = false
                calculationMethodDialog.hijriAdjustmentListener = PrayerTimesCallback(u, 3)
                calculationMethodDialog.show(u.supportFragmentManager, "DialogFragmentCalculationMethod")
                return
            }
            8 -> {
                val u = main
                // Nothing to ask when exact alarms are already allowed or the device is older than
                // Android 12.
                if (!LocationPermissions.needsExactAlarmPermission(u)) {
                    return
                }
                // Only one exact alarm dialog at a time
                if (LocationPermissions.permissionDialog == null) {
                    val builder = CustomAlertDialog(u)
                    val string = u.getString(R.string.exact_alarm_message)
                    builder.messageText = string ?: ""
                    builder.linkText = u.getString(R.string.exact_alarm_link)
                    builder.positiveText = u.getString(R.string.open_settings)
                    // Slot 1 is paired with the positive text and opens settings; slot 0 below is
                    // paired with the negative text.
                    builder.listeners[1] = ExactAlarmSettingsListener(u)
                    builder.negativeText = u.getString(R.string.not_now)
                    builder.listeners[0] = com.bumptech.glide.c_2(PLATFORM = 1)
                    // The dialog is stored before it is shown, so a second trigger while it is
                    // open finds it non-null and does nothing.
                    LocationPermissions.permissionDialog = builder
                    builder.setOnDismissListener(DismissHandler(2))
                    LocationPermissions.permissionDialog?.show()
                }
                return
            }
            9 -> {
                val u = main
                // Both flags are read before the availability check, so a deny cleared just below
                // still sends this call through the deny branch.
                val deny = u.tinyDb.getBoolean("deny", false)
                val granted = u.tinyDb.getBoolean("granted", false)
                if (PermissionUtils.isLocationAvailable(u)) {
                    u.tinyDb.putBoolean("deny", false)
                }
                // An earlier deny just loads location. If permission was never granted and not yet
                // requested, permissions are requested through ReferenceAdapter kind 3. Otherwise
                // alarms are updated before location loads.
                if (deny) {
                    u.loadLocation()
                } else if (!granted && !u.locationRequested) {
                    u.locationRequested = true
                    val db = u.tinyDb
                    LocationPermissions.requestPermissions(u, ReferenceAdapter(3, u)::invoke, db)
                } else {
                    PrayerAlarms.updatePrayerTimes2(u.applicationContext, true, u.tinyDb)
                    u.loadLocation()
                }
                return
            }
            10 -> {
                // The toast appears only after a location request was made on this screen.
                if (main.locationRequested) {
                    val string = main.getString(R.string.location_not_available)
                    Utils2.showToast(main, string)
                }
                return
            }
            11 -> {
                main.binding.actionButton.performClick()
                return
            }
            else -> {
                // Any other kind, including 12 or a negative number, logs the back press and
                // leaves through GoBackCoroutine on the main dispatcher, which is needed because
                // it starts and finishes activities; it runs within the activity's lifecycle
                // scope.
                val u = main
                FirebaseEvents(u.tinyDbLazy.value.getBoolean("open_first")).eventPrayerBackpressClicked()
                main.lifecycleScope.launch(Dispatchers.Main) { GoBackCoroutine(main).run() }
                return
            }
        }
    }
}
