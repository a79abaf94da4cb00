/*
 * Runs one of the location dialog's button actions, chosen by type. Type 0 marks the map as the
 * chosen source and, once location permission is held or granted, hands on to ReferenceAdapter
 * type 0. Type 1 marks current location, stores isAutoLocation and asks PermissionUtils to fetch
 * it, with type 3 as the follow-up. Type 3 checks the network and location settings and then runs
 * type 4, which reads the fused provider's last known location and delivers it to
 * LocationResultHandler type 0. Type 2 saves the selected city.
 */
package app.compass.ui

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import app.geo.GeneralUtils
import app.geo.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.manager.LocationFailureListener
import app.location.CallbackDispatcher
import app.location.LocationPermissions
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.worker.CitiesData
import app.remote.config.ForwardingCallback
import app.remote.config.saveLocationOption

/**
 * Implements () -> Any? so an instance can be passed wherever a no-argument callback is expected,
 * which is how types 3 and 4 are chained below.
 */
class LocationDialogActions(
    val fragment: MapLocationDialogFragment,
    val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                fragment.firebaseEvents?.logFoEvent("fo_set_loc_dialog_locate_map_clicked")

                // address records which source the user chose; type 2 later saves it as the
                // location option.
                fragment.address = "map"
                fragment.setLocateOnMapStyle(true)
                fragment.setCurrentLocationStyle(false)

                // Nothing happens when mainActivity is null. If permission is already granted, the
                // adapter is invoked directly with false; otherwise it becomes the permission
                // result callback for every entry of locationPermissions.
                fragment.mainActivity?.let {
                    val tinyDB = fragment.mapHelper
                    val onSuccess = ReferenceAdapter(0, fragment)
                    if (LocationPermissions.hasLocationPermission(it)) {
                        onSuccess.invoke(false)
                    } else {
                        LocationPermissions.requestPermissionsFor(
                            it,
                            tinyDB,
                            onSuccess::invoke,
                            *LocationPermissions.locationPermissions
                        )
                    }
                }
            }
            1 -> {
                fragment.firebaseEvents?.logFoEvent("fo_set_loc_dialog_current_clicked")

                fragment.address = "current"
                fragment.setCurrentLocationStyle(true)
                fragment.setLocateOnMapStyle(false)
                // Stored before the fetch starts, so it stays true even if the later location
                // request fails.
                fragment.cityViewModel.dataRepo.prefs.putBoolean("isAutoLocation", true)
                fragment.activity?.let {
                    // Needs an attached activity; type 3 is handed over as the action to run next.
                    PermissionUtils.requestCurrentLocation(
                        it,
                        fragment.firebaseEvents,
                        LocationDialogActions(fragment, 3)
                    )
                }
            }
            2 -> {
                // An empty separator text is rejected first. A non-empty text still needs
                // citiesData with a non-empty city; otherwise the same invalid_city toast appears.
                // viewContext!! throws if the context is missing when a toast is due.
                val time = fragment.binding.separator.text
                if (time.isEmpty()){
                    Toast.makeText(fragment.viewContext!!, fragment.getString(R.string.invalid_city), Toast.LENGTH_SHORT).show()
                }
                else if(fragment.citiesData != null && fragment.citiesData?.city?.isNotEmpty() == true){

                    // Passes stopLoggingFoEvents = true, which no other event logged in this class
                    // does.
                    fragment.firebaseEvents?.logFoEvent("fo_set_loc_dialog_save_clicked", stopLoggingFoEvents = true)

                    fragment.citiesData?.let { data ->

                        val citiesData =
                            CitiesData(data.city, data.latitude, data.longitude, data.country)

                        fragment.listener?.let { l->

                            val activity = l
                            // Without a listener the city is neither saved nor shown, but the
                            // dialog is still dismissed.
                            activity.prefs.saveCity(citiesData)
                            activity.latitude = citiesData.latitude
                            activity.longitude = citiesData.longitude
                            activity.showLocation(citiesData.city, citiesData.country)
                        }
                        fragment.dismiss()
                    }


                    // The view model and option are captured before launching, so the coroutine
                    // reads no fragment state after dismiss. The save runs in the view model's
                    // scope on the IO dispatcher, and locationUpdated is set without waiting for
                    // it.
                    val viewModel = fragment.cityViewModel
                    val option = fragment.address
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.saveLocationOption(option)
                    }

                    fragment.mapHelper.putBoolean("locationUpdated", true)
                }
                else{
                    Toast.makeText(fragment.viewContext!!, fragment.getString(R.string.invalid_city), Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                // Without a network only a failure toast is shown and nothing further runs. With
                // one, checkLocationSettings receives type 4 as its continuation.
                if (GeneralUtils.isNetworkAvailable(fragment.viewContext!!)) {
                    fragment.mainActivity?.let {
                        it.checkLocationSettings(
                            it, 1,
                            { LocationDialogActions(fragment, 4)() }
                        )
                    }
                } else {
                    fragment.context?.let { context ->
                        val errorMessage = fragment.getString(R.string.location_fetch_failed)
                        Toast.makeText(
                            context,
                            errorMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
                // The request time is kept in lastTimestamp before a location is asked for.
                fragment.lastTimestamp = System.currentTimeMillis()

                fragment.mainActivity?.let { activity ->
                    val client = LocationServices.getFusedLocationProviderClient(activity)
                    val locationHandler = LocationResultHandler(fragment,0)

                    val fineGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    val coarseGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

                    // Either permission is enough. With neither, no request is made and no handler
                    // runs.
                    if (fineGranted || coarseGranted) {
                        // lastLocation gives a Task for the provider's most recent fix rather than
                        // requesting a new one.
                        val option = client.lastLocation

                        // The success result passes through ForwardingCallback and
                        // CallbackDispatcher before it reaches locationHandler; failure and cancel
                        // go through LocationFailureListener to the same handler. All three
                        // listeners run on the main thread, so the handler may touch views.
                        val dispatchCallback = ForwardingCallback(7, object : (Any?) -> Any? { override fun invoke(p1: Any?) = locationHandler.invoke(p1) })
                        val dispatcher = CallbackDispatcher(4, dispatchCallback)

                        option?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, dispatcher)

                        val fail = LocationFailureListener(1, locationHandler)
                        option?.addOnFailureListener(TaskExecutors.MAIN_THREAD, fail)

                        val cancel = LocationFailureListener(2, locationHandler)
                        option?.addOnCanceledListener(TaskExecutors.MAIN_THREAD, cancel)
                    }
                }

            }
        }
        // Every type ends here, so callers always get Unit.
        return Unit
    }
}
