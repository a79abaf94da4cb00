/*
 * Shows a full-screen dialog with a map for choosing a location, and moves the camera to a saved
 * city or to the device's last known position. onCreateView checks that each required child view
 * exists and builds PagerBinding. onViewCreated asks the child SupportMapFragment for the map
 * asynchronously, creates the fused location client and reads the saved city into savedLocation.
 * When the map arrives, onMapReady stores it and, if both location permissions are granted, moves
 * the camera and enables the location layer; otherwise it asks for permission. It then applies a
 * dark or light map style from the Theme preferences and wires the two buttons. The static
 * isShowing flag is set in onAttach and cleared in onDestroy.
 */
package app.compass.ui

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ads.manager.CallbackDispatcher
import app.geo.PermissionUtils
import app.remote.config.SettingsViewModel
import app.ui.binding.PagerBinding
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import compass.ClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

// -------------------------
// LocationMapFragment
// -------------------------
class LocationMapFragment : DialogFragment(), OnMapReadyCallback {

    /**
     * Static, so one flag is shared by every instance of this fragment; onAttach raises it and
     * onDestroy lowers it.
     */
    companion object {
        // true while the map dialog is attached
        @JvmField
        var isShowing = false
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     * onViewCreated and onMapReady reach the buttons through it.
     */
    lateinit var binding: PagerBinding

    /**
     * Resolved lazily by Koin on first access; supplies dataRepo for the saved city and the events
     * object passed to the permission request.
     */
    val viewModel: SettingsViewModel by viewModel()
    /**
     * Written only by onMapReady.
     */
    var googleMap: GoogleMap? = null
    /**
     * Last point passed to moveCameraToLocation, recorded even when the map is not ready to
     * animate.
     */
    var currentLatLng: LatLng? = null
    var targetLatLng: LatLng? = null
    var uiSettings: UiSettings? = null
    /**
     * Created in onViewCreated; requestLastLocation throws if it runs before that.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Non-null only when the saved city has both coordinates non-zero; onMapReady prefers it over
     * the device's last location.
     */
    var savedLocation: Location? = null

    /**
     * Captured in onViewCreated and force-unwrapped for the location client, the permission
     * request and setMapLocationCoroutine, so those fail before onViewCreated has run.
     */
    var hostActivity: FragmentActivity? = null

    /** Set by the opener; its target (a MapLocationDialogFragment) receives the picked point. */
    var locationListener: listeners.IndexedCallback? = null

    override fun onAttach(context: Context) {
        isShowing = true
        super.onAttach(context)
    }

    /**
     * setStyle must run before the dialog is built in onCreateDialog, which is why it is called
     * here rather than later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    /**
     * Looks up the required children one after another and keeps the current id in id, so the
     * first missing view is the one named in the exception. Only when every lookup succeeds is
     * PagerBinding built, from the root plus seven of the found views; the other lookups only
     * confirm that the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root gets no layout params from a parent; the
        // dialog window hosts it instead.
        val view = layoutInflater.inflate(R.layout.fragment_location_map, null, false)
        var id = R.id.imageView
        val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (imageView != null) {
            id = R.id.location_map_view_00b6
            if ((ViewBindings.findChildViewById<ConstraintLayout>(view, id)) != null) {
                id = R.id.linearLayout
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (linearLayout != null) {
                    id = R.id.location_map_view_018a
                    if ((ViewBindings.findChildViewById<TextView>(view, id)) != null) {
                        id = R.id.imageView2
                        val imageView2 = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (imageView2 != null) {
                            id = R.id.textView
                            val textView = ViewBindings.findChildViewById<TextView>(view, id)
                            if (textView != null) {
                                id = R.id.location_map_view_02d2
                                if ((ViewBindings.findChildViewById<ConstraintLayout>(view, id)) != null) {
                                    id = R.id.firstCheck
                                    if ((ViewBindings.findChildViewById<Button>(view, id)) != null) {
                                        id = R.id.location_map_view_0305
                                        if ((ViewBindings.findChildViewById<AppCompatImageView>(view, id)) != null) {
                                            id = R.id.textView2
                                            val textView2 = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (textView2 != null) {
                                                id = R.id.location_map_view_0316
                                                if ((ViewBindings.findChildViewById<ImageView>(view, id)) != null) {
                                                    id = R.id.shimmerLayout
                                                    val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                                                    if (shimmerLayout != null) {
                                                        id = R.id.textView3
                                                        val textView3 = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (textView3 != null) {
                                                            id = R.id.choiceFour_04d8
                                                            if ((ViewBindings.findChildViewById<TextView>(view, id)) != null) {
                                                                id = R.id.language_full_view_04e3
                                                                if ((ViewBindings.findChildViewById<ConstraintLayout>(view, id)) != null) {
                                                                    // The layout root must be a ConstraintLayout or this
                                                                    // cast throws ClassCastException.
                                                                    val root = view as ConstraintLayout
                                                                    val binding = PagerBinding(
                                                                        root,
                                                                        imageView,
                                                                        linearLayout,
                                                                        imageView2,
                                                                        textView,
                                                                        textView2,
                                                                        shimmerLayout,
                                                                        textView3,
                                                                        2
                                                                    )
                                                                    // Storing the binding here is what lets
                                                                    // onViewCreated and onMapReady attach their click
                                                                    // listeners.
                                                                    this.binding = binding
                                                                    return root
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that view's id; for example,
        // if textView is absent, the message names R.id.textView.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        isShowing = false
        super.onDestroy()
    }

    /**
     * Runs after onCreateView, so binding is set. This is where the map request, the location
     * client and the saved location are prepared for onMapReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Render the vector drawable into a bitmap
        val res = getResources()
        // The !! throws if the resource cannot be loaded as a vector drawable.
        val listPullFragment = VectorDrawableCompat.create(res, R.drawable.ic_location_marker, null)!!

        // The bitmap takes the drawable's intrinsic width and height, and setting the bounds to
        // the whole canvas makes the drawing fill it exactly.
        val bitmap = Bitmap.createBitmap(listPullFragment.getIntrinsicWidth(), listPullFragment.getIntrinsicHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        listPullFragment.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        listPullFragment.draw(canvas)

        requireContext()
        this.hostActivity = requireActivity()
        // The map is a child fragment declared in the layout under R.id.map. If it is not found,
        // getMapAsync is never called and onMapReady never runs.
        val mapFragment = getChildFragmentManager().findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment != null) {
            // googleMap is assigned only in onMapReady. Until then moveCameraToLocation and
            // enableMyLocation do nothing to the map.
            mapFragment.getMapAsync(this@LocationMapFragment)
        }
        // The client is built on the host activity rather than on the fragment.
        val fusedClient = LocationServices.getFusedLocationProviderClient(hostActivity!!)
        fusedLocationClient = fusedClient

        // Load saved location
        val node: CitiesData = viewModel.dataRepo.getSavedCity()

        // A 0.0 in either coordinate counts as no saved city, so a point exactly on the equator or
        // the prime meridian is not restored. onMapReady then falls back to the last known location.
        if (node.latitude != 0.0 && node.longitude != 0.0) {
            // A Location requires a provider name; "savedLoc" is only a label for this hand-built
            // point.
            val loc = Location("savedLoc").apply {
                latitude = node.latitude
                longitude = node.longitude
            }
            savedLocation = loc
        }

        // Set listener on the button
        binding.poster.setOnClickListener(ClickHandler2(this, 0))
    }

    /**
     * Runs once the map is ready. If both permissions are granted, the camera goes to
     * savedLocation when it is set; otherwise the last known location is fetched, and then the
     * my-location layer is turned on. Without both permissions, it asks through PermissionUtils. A
     * null context skips both branches, but the map style and the button listeners are still set.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Check permission status
        val ctx = getContext()
        if (ctx != null) {
            // 0 is PackageManager.PERMISSION_GRANTED. Fine and coarse must both be granted, so a
            // coarse-only grant takes the request branch.
            if (ContextCompat.checkSelfPermission(
                    ctx,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == 0 && ContextCompat.checkSelfPermission(
                    ctx,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == 0
            ) {
                val prev = savedLocation
                if (prev != null) {
                    moveCameraToLocation(prev)
                } else {
                    requestLastLocation()
                }
                enableMyLocation()
            } else {
                PermissionUtils.requestLocationPermission(
                    hostActivity!!,
                    viewModel.newFirebaseEvents,
                    LocationUiAction(this, 1)
                )
            }
        }

        // Any ThemeName other than "darkmode" selects the light style. That includes the default
        // "systemdefault" and the case where no activity is attached.
        val activity = getActivity()
        var themeName: String? = null
        if (activity != null) {
            themeName = activity.getSharedPreferences("Theme", Context.MODE_PRIVATE)
                .getString("ThemeName", "systemdefault")
        }
        if (themeName == "darkmode") {
            val context = getContext()
            if (context != null) {
                val googleMap = this.googleMap
                if (googleMap != null) {
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_dark))
                }
            }
        } else {
            val context2 = getContext()
            if (context2 != null) {
                val googleMap2 = this.googleMap
                if (googleMap2 != null) {
                    googleMap2.setMapStyle(MapStyleOptions.loadRawResourceStyle(context2, R.raw.map_style_light))
                }
            }
        }

        // Set listeners
        (this.binding.badgeTwo as ImageView).setOnClickListener(ClickHandler2(this, 1))
        // Both listeners are attached here rather than in onViewCreated, so these buttons do
        // nothing until the map is ready.
        val btnSelectLocation = this.binding.badgeOne as LinearLayout
        btnSelectLocation.setOnClickListener(
            ClickHandler(
                0,
                LocationUiAction(this, 2)
            )
        )
    }

    fun requestLastLocation() {
        // The last known location is delivered asynchronously to LocationCallback and is
        // not returned here.
        val lastLocation = fusedLocationClient.lastLocation
        // The success listener runs on the main thread, so the callback can touch the map and
        // views directly.
        val callback = LocationCallback(this, 0)
        lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD, CallbackDispatcher(11, callback))
    }

    /**
     * Converts the Location to LatLng and records it before the null check. With a map present, it
     * animates to zoom level 15; for example, a location at (10.0, 20.0) ends up centred on
     * LatLng(10.0, 20.0).
     */
    fun moveCameraToLocation(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        currentLatLng = latLng
        val googleMap = this.googleMap
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }

    /**
     * onMapReady calls this only after both permissions have been confirmed, because setting
     * isMyLocationEnabled without location permission throws SecurityException.
     */
    fun enableMyLocation() {
        val googleMap = this.googleMap
        if (googleMap != null) {
            // Does nothing before onMapReady has stored the map. The calls below were obfuscated;
            // the my-location layer, the two UI switches and the gesture switch are read from the
            // method's purpose, the zoom controls (UI settings transaction 1) and the camera idle
            // listener (map transaction 99) from the binder calls.
            @Suppress("MissingPermission")
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.uiSettings.isCompassEnabled = true
            googleMap.uiSettings.isZoomControlsEnabled = true
            googleMap.uiSettings.isZoomGesturesEnabled = true
            // The map keeps one listener of each kind, so these calls replace any camera
            // move-started or idle listener set earlier.
            googleMap.setOnCameraMoveStartedListener(MapEventListener(0))
            val listener = MapCameraIdleListener(this)
            googleMap.setOnCameraIdleListener(listener)
        }
    }
}
