package app.compass.ui

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import compat.PermissionChecker
import app.geo.GeneralUtils
import app.geo.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.manager.LocationFailureListener
import app.location.CallbackDispatcher
import app.location.LocationPermissions
import locationclient.LocationClientFactory
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.worker.CitiesData
import app.remote.config.ForwardingCallback
import tasks.LocationTaskOptions

/**
 * Type selects the action. 0 is locate on map, 1 is current location, 2 is save, and 3 checks the
 * network and then requests updates. Any other value reads the last known location.
 */
class LocationDialogActions(
    val fragment: MapLocationDialogFragment,
    val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                fragment.firebaseEvents?.logFoEvent("fo_set_loc_dialog_locate_map_clicked")

                // Saved later by the type 2 branch through saveLocationOption.
                fragment.address = "map"
                fragment.setLocateOnMapStyle(true)
                fragment.setCurrentLocationStyle(false)

                fragment.mainActivity?.let {
                    val tinyDB = fragment.mapHelper
                    val onSuccess = ReferenceAdapter(0, fragment)
                    // With permissions already granted the callback runs at once. Otherwise the
                    // same callback is handed to the permission request.
                    if (LocationPermissions.hasPermissions(it)) {
                        onSuccess.invoke(false)
                    } else {
                        LocationPermissions.requestPermissions(
                            it,
                            tinyDB,
                            onSuccess,
                            *LocationPermissions.permissions
                        )
                    }
                }
            }
            1 -> {
                fragment.firebaseEvents?.logFoEvent("fo_set_loc_dialog_current_clicked")

                fragment.address = "current"
                fragment.setCurrentLocationStyle(true)
                fragment.setLocateOnMapStyle(false)
                fragment.viewModel.repository.editor.putBoolean("isAutoLocation", true)
                fragment.activity?.let {
                    // Continues with type 3 once the current-location request proceeds.
                    PermissionUtils.requestCurrentLocation(
                        it,
                        fragment.firebaseEvents,
                        LocationDialogActions(fragment, 3)
                    )
                }
            }
            2 -> {
                // Throws if the view is already destroyed. Empty text is rejected before the city
                // is checked.
                val time = (fragment.binding!!.pager as TextView).text
                if (time.isEmpty()){
                    Toast.makeText(fragment.attachedContext!!, fragment.getString(R.string.invalid_city), Toast.LENGTH_SHORT).show()
                }
                else if(fragment.citiesData != null && fragment.citiesData?.city?.isNotEmpty() == true){

                    fragment.firebaseEvents?.logFoEvent("fo_set_loc_dialog_save_clicked", null, true)

                    fragment.citiesData?.let { data ->

                        val citiesData =
                            CitiesData(data.city, data.latitude, data.longitude, data.country)

                        fragment.listener?.let { l->

                            val activity = l as MainActivity
                            activity.viewModel.setCity(citiesData)
                            activity.latitude = citiesData.latitude
                            activity.longitude = citiesData.longitude
                            activity.showLocation(citiesData.city, citiesData.country)
                        }
                        // Dismissed whether or not a listener is set.
                        fragment.locationDialog!!.dismiss()
                    }


                    val viewModel = fragment.viewModel
                    val option = fragment.address
                    // Persisted in viewModelScope on IO, so the write is not tied to the dialog's
                    // lifetime.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.repository.saveLocationOption(option)
                    }

                    fragment.mapHelper.putBoolean("locationUpdated", true)
                }
                else{
                    Toast.makeText(fragment.attachedContext!!, fragment.getString(R.string.invalid_city), Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                // Offline shows the same failure toast as a failed fix, and no update request is
                // made.
                if (GeneralUtils.isNetworkAvailable(fragment.attachedContext!!)) {
                    fragment.mainActivity?.let {
                        // Next step is type 4, the last-location read.
                        it.requestLocationUpdates(
                            it, 1,
                            LocationDialogActions(fragment, 4)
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
                // Marks when this lookup started.
                fragment.lastTimestamp = System.currentTimeMillis()

                fragment.mainActivity?.let { activity ->
                    val client = LocationClientFactory.create(activity)
                    val locationHandler = LocationResultHandler(fragment,0)

                    val fineGranted = PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    val coarseGranted = PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

                    // Without fine or coarse permission nothing happens and no message is shown.
                    if (fineGranted || coarseGranted) {
                        val option = client.getLastLocation()

                        // Success, failure and cancel all reach the same LocationResultHandler,
                        // which treats a null result as failure.
                        val dispatchCallback = ForwardingCallback(7, locationHandler)
                        val dispatcher = CallbackDispatcher(4, dispatchCallback)

                        option?.addOnSuccessListener(LocationTaskOptions.defaultKey, dispatcher)

                        val fail = LocationFailureListener(1, locationHandler)
                        option?.addOnFailureListener(LocationTaskOptions.defaultKey, fail)

                        val cancel = LocationFailureListener(2, locationHandler)
                        option?.addOnCanceledListener(LocationTaskOptions.defaultKey, cancel)
                    }
                }

            }
        }
        return Unit
    }
}
