/*
 * Turns an untyped result into MainActivity updates, with the construction index deciding how the
 * value is cast and used. Boolean results drive exit logging, rating state and ad hiding. A
 * CitiesData result fills in the location or starts permission handling. An Int result redraws the
 * date line, and a Location result starts a background fetch.
 */
package app.ui.callbacks

import android.location.Location
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.calendar.CalendarConverter
import app.compass.ui.LocationPermissionDialog
import app.geo.AdPlacement as AdPosition
import app.geo.AdUtils
import app.geo.PermissionUtils
import app.geo.onPremiumPurchased
import app.geo.Utils2
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.worker.CitiesData
import java.util.Calendar

/**
 * Each branch casts value to a fixed type, so a value of the wrong type, or null for a
 * non-nullable cast, throws at the cast.
 */
class MainResultCallback(
    private val activity: MainActivity,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val a = activity
        when (index) {
            0 -> {
                val it = value as Boolean
                Log.d("ratingNativeLoaded", "it $it")
                // An exit failure is logged when the flag is false or inApp is set. A true flag
                // with inApp false logs nothing.
                if (!it || a.inApp) {
                    Utils2.logErrorWithKey("CHECK_EXIT", "Exit Native Failed")
                }
            }
            1 -> {
                val success = value as Boolean
                AppLogger.log("Rating by InApp Library success $success")
                // Only success marks the user as rated, both in memory and under Rating in TinyDB.
                // The exit dialog is shown either way.
                if (success) {
                    a.rated = true
                    a.tinyDb.putBoolean("Rating", true)
                }
                a.showExitDialog()
            }
            2 -> {
                val shouldHide = value as Boolean
                // False leaves every view untouched. True hides all ad frames and remove-ads
                // entries, then records and applies premium.
                if (shouldHide) {
                    a.binding.adContainer.visibility = View.GONE
                    a.binding.bannerFrame.visibility = View.GONE
                    a.binding.adPlaceholder.visibility = View.GONE
                    a.binding.navView.cnRemoveAds.visibility = View.GONE
                    a.binding.navView.dividerRemoveAds.visibility = View.GONE
                    a.binding.bannerLayout.visibility = View.GONE
                    a.compassFragment.hideAds()
                    PermissionUtils.onPremiumPurchased(a, a.tinyDb)
                    a.applyPremium()
                    Utils2.hide(a.binding.navView.cnRemoveAds)
                    a.binding.topAdLayout.adFrame.visibility = View.GONE
                    a.binding.bottomAdLayout.adFrame.visibility = View.GONE
                }
            }
            3 -> {
                val location = value as CitiesData?
                if (!a.isHomeShowing) {
                    val lat = location?.latitude
                    val locServices = PermissionUtils.hasLocationPermission(a)
                    Utils2.logInfo("getCurrentLocation: $lat , $locServices")
                    if (location != null) {
                        a.showLocation(location.city, location.country)
                        a.latitude = location.latitude
                        a.longitude = location.longitude
                        if (a.needsLocationCheck) {
                            a.checkCompassSetup()
                        } else {
                            a.scheduleLocationRefresh()
                        }
                    } else if (PermissionUtils.hasLocationPermission(a)) {
                        a.checkLocationSettings(a, 0, MainActionLambda(a, 23))
                    } else {
                        try {
                            if (!LocationPermissionDialog.isShowing) {
                                a.tinyDb.putBoolean("dontShowOpenApp", true)
                                val dialog = LocationPermissionDialog(a)
                                dialog.firebaseEvents = a.prefs.newFirebaseEvents
                                dialog.onDenyCallback = MainActionLambda(a, 22)
                                dialog.show()
                                // This event is logged only when the dialog was actually shown.
                                a.prefs.newFirebaseEvents.logFoEvent("fo_main_loc_permission_dialog_shown")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            4 -> {
                // The picked position is not read. The date line is rebuilt from today and the
                // stored adjustment; for example, a model with day 5, month 9 and year 1446 gives
                // "5 ", then the text d_2.v returns for 8, then ", 1446".
                val position = value as Int
                val calendar = Calendar.getInstance()
                val dateInfo = CalendarConverter.fromCalendar(calendar)
                val dateModel = com.bumptech.glide.f_2.E(
                    a,
                    dateInfo.day,
                    dateInfo.month,
                    dateInfo.year,
                    a.prefs.dataRepo.getHijriAdjustment()
                )
                val monthName = com.bumptech.glide.d_2.v(a, dateModel.month - 1)
                val dateStr = "${dateModel.day} $monthName, ${dateModel.year}"
                a.binding.tvDate.text = dateStr
            }
            5 -> {
                val location = value as Location?
                if (location != null) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        a.lifecycleScope.launch(Dispatchers.IO, block = FetchLocationCoroutine(location, a, null) as suspend CoroutineScope.() -> Unit)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val isPremium = value as Boolean
                // False shows adContainer only when the placement for adSlot is CENTER; any other
                // placement hides it.
                if (isPremium) {
                    a.binding.adContainer.visibility = View.GONE
                    a.binding.bannerFrame.visibility = View.GONE
                    a.binding.adPlaceholder.visibility = View.GONE
                    a.binding.topAdLayout.adFrame.visibility = View.GONE
                    PermissionUtils.onPremiumPurchased(a, a.tinyDb)
                    a.applyPremium()
                    a.binding.btnPremium.visibility = View.GONE
                    Utils2.hide(a.binding.navView.cnPremium)
                } else {
                    a.binding.adContainer.visibility =
                        if (AdUtils.getPlacement(a.adSlot) == AdPosition.CENTER) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
