/*
 * Shows a Google map and a list of nearby results, and makes both depend on location permission
 * and Play services. onCreate checks that the layout's required views exist and asks for fine
 * location with request code 99. It warns when GPS or the network is off and attaches an empty
 * MultiTypeAdapter. It asks for the map asynchronously only when Play services report success.
 * Location work starts from whichever of onMapReady and onRequestPermissionsResult finds the
 * permission granted; both call fetchLastLocation, which hands the last fused fix to
 * LambdaDispatcher. Results reach the list only through the view model's nearbyResults LiveData,
 * which onCreate observes.
 */
package qibla.compass.finddirection.hijricalendar.koinNearby

import com.google.android.gms.common.GoogleApiAvailability

import app.ads.manager.MultiTypeAdapter
import app.ads.manager.NearbyViewModel
import app.callbacks.LambdaDispatcher
import app.callbacks2.MultiActionLambda

import app.compass.ui.ThemeDialog

import app.geo.GeneralUtils
import app.geo.PermissionUtils

import app.ui.binding.SingleRootBinding
import app.ui.callbacks.EdgeToEdgeActivity

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.maps.SupportMapFragment
import com.belrivio.firebase.utils.TinyDB

import org.koin.androidx.viewmodel.ext.android.viewModel

import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents

import androidx.appcompat.app.AlertDialog

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class NearByMosqueActivity : EdgeToEdgeActivity(), OnMapReadyCallback {
    /**
     * Null until the map-ready callback onMapReady has run.
     */
    var googleMap: GoogleMap? = null
    var lastLocation: Location? = null
    /**
     * Built on first access, which happens in onBackPressed, so TinyDB only receives the activity
     * once it is running.
     */
    val tinyDB by lazy { TinyDB(this) }
    /**
     * Koin delegate: the view model is resolved on the first .value read in onCreate and kept in
     * the activity's ViewModelStore, so it survives configuration changes.
     */
    val viewModel: Lazy<NearbyViewModel> = viewModel()
    val searchRadius = 80.9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both animations set to zero, the screen appears without a transition.
        overridePendingTransition(0,0)
        PermissionUtils.applyEdgeToEdge(this)
        // Inflated with no parent. setContentView attaches it only after every required child is
        // found; otherwise the exception at the end of the method is thrown.
        val view = layoutInflater.inflate(R.layout.activity_nearby_mosque, null, false)
        // Every view the layout needs must be present; the first missing one is reported
        var id = R.id.posterView
        val backArrow = ViewBindings.findChildViewById<ImageView>(view, id)
        if (backArrow != null) {
            id = R.id.near_by_mosque_view_0206
            // This view and the next two are only checked for presence; no reference to them is
            // kept.
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                id = R.id.rvMosque
                val rvMosque = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (rvMosque != null) {
                    id = R.id.main_text_view_04ad
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.near_by_mosque_view_04e5
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                            // The root must be a LinearLayoutCompat, or this cast throws.
                            val binding = SingleRootBinding(view as LinearLayoutCompat, backArrow, rvMosque)
                            setContentView(binding.root)
                            // Because the back arrow goes through onBackPressed, it also logs the
                            // analytics event there.
                            backArrow.setOnClickListener { onBackPressed() }

                            // requestPermissions is asynchronous, so the setup below continues
                            // without the permission; the answer arrives in
                            // onRequestPermissionsResult under code 99.
                            if (ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                        this, android.Manifest.permission.ACCESS_FINE_LOCATION)){
                                    ActivityCompat.requestPermissions(this, arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION), 99)
                                } else {
                                    ActivityCompat.requestPermissions(this, arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION), 99)
                                }
                            }

                            val manager = getSystemService(LOCATION_SERVICE) as LocationManager
                            // Checks only the GPS provider. The dialog offers the location
                            // settings, but the screen stays open either way.
                            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && PermissionUtils.canShowDialogs(this)) {
                                val builder = AlertDialog.Builder(this)
                                builder.setTitle("LocationLocal ")
                                builder.setMessage("Please enable device location from settings")
                                builder.setPositiveButton("OK") { _, _ ->
                                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                }

                                builder.setNegativeButton("Cancel") { dialog, _ ->
                                    dialog?.dismiss()
                                }
                                builder.create().show()
                            }
                            if (!GeneralUtils.isNetworkAvailable(this) && PermissionUtils.canShowDialogs(this)) {
                                // The isShown check keeps a second network dialog from opening
                                // while one is marked as shown.
                                if (!ThemeDialog.isShown){
                                    ThemeDialog(this).show()
                                }
                            }

                            // The adapter starts empty; items only arrive through the
                            // nearbyResults observer below.
                            val mAdapter = MultiTypeAdapter()
                            rvMosque.setLayoutManager(LinearLayoutManager(this))
                            rvMosque.setAdapter(mAdapter)


                            val mGoogleApiAvailability = GoogleApiAvailability.getInstance()
                            val resultCode = mGoogleApiAvailability.isGooglePlayServicesAvailable(this)
                            // Any nonzero result shows the toast and closes the screen, once any error
                            // dialog is dismissed; the map is only requested when the result is 0.
                            if (resultCode != 0){
                                var errorDialogShown = false
                                // Play services errors the user can resolve
                                if ((resultCode == 1 || resultCode == 2 || resultCode == 3 || resultCode == 9)
                                    && PermissionUtils.canShowDialogs(this)) {
                                    // Uses request code 0 and no cancel listener. getErrorDialog
                                    // may return null, in which case errorDialogShown stays false
                                    // and the finish below runs at once.
                                    val errorDialog = mGoogleApiAvailability.getErrorDialog(this, resultCode, 0, null)
                                    if (errorDialog != null) {
                                        errorDialog.setOnDismissListener { finish() }
                                        errorDialog.show()
                                        errorDialogShown = true
                                    }
                                }

                                // The toast appears in both cases, even while the error dialog is
                                // open.
                                Toast.makeText(this, getString(R.string.play_service_not_available), Toast.LENGTH_LONG).show()
                                if (!errorDialogShown) {
                                    finish()
                                }
                            }else{
                                (supportFragmentManager.findFragmentById(R.id.MapView) as SupportMapFragment).getMapAsync(this)
                            }

                            // Registered in both Play services branches. LiveData delivers only
                            // while the activity is at least started and removes the observer when
                            // the activity is destroyed.
                            viewModel.value.nearbyResults.observe(this) { data ->
                                MultiActionLambda(7, mAdapter, this).invoke(data)
                            }
                            // Returning here skips the missing-view exception.
                            return
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so its resource name identifies the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Stored so that onRequestPermissionsResult can enable the location layer if the grant
        // comes after the map is ready.
        this.googleMap = googleMap
        // The map delegate's transaction 16 with the value 1: a normal road map.
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL

        // Location features are only enabled with fine permission; otherwise
        // onRequestPermissionsResult enables them after a grant. Z() turned on the my-location layer.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The permission guard is required because enabling the my-location layer without
            // location permission throws SecurityException.
            fetchLastLocation()
            this.googleMap?.isMyLocationEnabled = true
        }

    }

    override fun onBackPressed() {
        // Logged before super.onBackPressed finishes the screen; the flag TinyDB holds under
        // "open_first" is passed to FirebaseEvents.
        FirebaseEvents(tinyDB.getBoolean("open_first")).eventsMosqueBackpressClicked()
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 99, the location request from onCreate, is handled; any other code is ignored
        // after super.
        when (requestCode) {
            99 -> {
                // When request is canceled, the results array are empty
                if ((grantResults.isNotEmpty()
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {

                    // if request is granted check again that permission is granted or not
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // googleMap may still be null here if the map is not ready; onMapReady then makes the
                        // same calls once it is.
                        fetchLastLocation()
                        this.googleMap?.isMyLocationEnabled = true
                    }
                } else {
                    // permission denied, boo! Show the message
                    Toast.makeText(
                        this,
                        getString(R.string.permission_denied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun fetchLastLocation() {

        val mLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // A fix sets lastLocation and starts the search around it (LambdaDispatcher kind 6).
        val callHandler: (Location?) -> Unit = { LambdaDispatcher(6, this).invoke(it) }
        // Null when neither fine nor coarse location is granted; nothing is then scheduled and
        // callHandler never runs.
        val task =
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                null
            else mLocationClient.lastLocation
        task?.let {
            val mainExecutor = TaskExecutors.MAIN_THREAD
            // On success the location itself can be null when no cached fix exists, so callHandler
            // can get null on success, failure or cancel. All three listeners run on the main
            // thread.
            it.addOnSuccessListener(mainExecutor) { location -> callHandler(location) }
            it.addOnFailureListener(mainExecutor) { callHandler(null) }
            it.addOnCanceledListener(mainExecutor) { callHandler(null) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating anything, so the menu stays empty.
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button finishes the screen directly, bypassing onBackPressed and its analytics
        // event.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val defaultCode = 0
    }
}
