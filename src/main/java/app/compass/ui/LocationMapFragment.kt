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
import com.google.android.gms.internal.measurement.S1_2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import compass.ClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

// -------------------------
// LocationMapFragment
// -------------------------
class LocationMapFragment : DialogFragment(), e3.d_2 {

    companion object {
        // true while the map dialog is attached
        @JvmField
        var isShowing = false
    }

    lateinit var binding: PagerBinding

    val viewModel: SettingsViewModel by viewModel()
    var googleMap: S1_2? = null
    var currentLatLng: LatLng? = null
    var targetLatLng: LatLng? = null
    var uiSettings: Z0.b_2? = null
    lateinit var fusedLocationClient: Y2.c_2
    var savedLocation: Location? = null

    /**
     * Set in onViewCreated. Later code dereferences it with !!, so it must not be used before
     * then.
     */
    var hostActivity: FragmentActivity? = null

    override fun onAttach(context: Context) {
        // Shared by all instances. It is set here but cleared only in onDestroy, not on detach.
        isShowing = true
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent. Children are checked in order, and id keeps the last one tried
        // for the error message. Several of them are only checked for presence and are not kept in
        // the binding.
        val view = layoutInflater.inflate(2131558522, null, false)
        var id = 2131361940
        val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (imageView != null) {
            id = 2131361974
            if ((ViewBindings.findChildViewById<ConstraintLayout>(view, id)) != null) {
                id = 2131362059
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (linearLayout != null) {
                    id = 2131362186
                    if ((ViewBindings.findChildViewById<TextView>(view, id)) != null) {
                        id = 2131362187
                        val imageView2 = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (imageView2 != null) {
                            id = 2131362509
                            val textView = ViewBindings.findChildViewById<TextView>(view, id)
                            if (textView != null) {
                                id = 2131362514
                                if ((ViewBindings.findChildViewById<ConstraintLayout>(view, id)) != null) {
                                    id = 2131362562
                                    if ((ViewBindings.findChildViewById<Button>(view, id)) != null) {
                                        id = 2131362565
                                        if ((ViewBindings.findChildViewById<AppCompatImageView>(view, id)) != null) {
                                            id = 2131362567
                                            val textView2 = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (textView2 != null) {
                                                id = 2131362582
                                                if ((ViewBindings.findChildViewById<ImageView>(view, id)) != null) {
                                                    id = 2131362868
                                                    val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                                                    if (shimmerLayout != null) {
                                                        id = 2131363017
                                                        val textView3 = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (textView3 != null) {
                                                            id = 2131363032
                                                            if ((ViewBindings.findChildViewById<TextView>(view, id)) != null) {
                                                                id = 2131363043
                                                                if ((ViewBindings.findChildViewById<ConstraintLayout>(view, id)) != null) {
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        isShowing = false
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Render the vector drawable into a bitmap
        val res = getResources()
        val listPullFragment = T0.o_2()
        listPullFragment.a_3 = J.i_2.a(res, 2131231327, null)
        T0.n_2(listPullFragment.a_3.getConstantState())

        // createBitmap rejects a zero or negative size, so the drawable needs a positive intrinsic
        // width and height. Its bounds cover the whole canvas.
        val bitmap = Bitmap.createBitmap(listPullFragment.getIntrinsicWidth(), listPullFragment.getIntrinsicHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        listPullFragment.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        listPullFragment.draw(canvas)

        requireContext()
        this.hostActivity = requireActivity()
        val mapFragment = getChildFragmentManager().findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment != null) {
            // googleMap is assigned only in j. Until then moveCameraToLocation and
            // enableMyLocation do nothing to the map.
            mapFragment.e0(this@LocationMapFragment)
        }
        val fusedClient = d3.c_2.a(hostActivity!!)
        fusedLocationClient = fusedClient

        // Load saved location
        val node: CitiesData = viewModel.repository.getCitiesData()

        // A 0.0 in either coordinate counts as no saved city, so a point exactly on the equator or
        // the prime meridian is not restored. j then falls back to the last known location.
        if (node.latitude != 0.0 && node.longitude != 0.0) {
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
     * Both fine and coarse location must return 0 to count as granted. In that case the saved
     * location wins over the last known one. Otherwise permission is requested and
     * LocationUiAction(this, 1) handles the outcome. With no context, neither branch runs.
     */
    override fun j(googleMap: S1_2) {
        this.googleMap = googleMap
        // Check permission status
        val ctx = getContext()
        if (ctx != null) {
            if (H.f_2.a(
                    ctx,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == 0 && H.f_2.a(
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
                    viewModel.firebaseEvents,
                    LocationUiAction(this, 1)
                )
            }
        }

        val activity = getActivity()
        // Only the stored value "darkmode" selects the dark style. A missing activity, a missing
        // key (read as "systemdefault") or any other value gets the light style.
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
                    googleMap.Y(g3.f_2.a(context, R.raw.map_style_dark))
                }
            }
        } else {
            val context2 = getContext()
            if (context2 != null) {
                val googleMap2 = this.googleMap
                if (googleMap2 != null) {
                    googleMap2.Y(g3.f_2.a(context2, R.raw.map_style_light))
                }
            }
        }

        // Set listeners
        (this.binding.badgeTwo as ImageView).setOnClickListener(ClickHandler2(this, 1))
        val btnSelectLocation = this.binding.badgeOne as LinearLayout
        btnSelectLocation.setOnClickListener(
            ClickHandler(
                0,
                LocationUiAction(this, 2)
            )
        )
    }

    fun requestLastLocation() {
        // The last known location is delivered asynchronously to LocationCallbackHandler and is
        // not returned here.
        val lastLocation = fusedLocationClient.e()
        val callback = LocationCallbackHandler(this, 0)
        lastLocation.f(o3.l_2.a, CallbackDispatcher(11, callback))
    }

    fun moveCameraToLocation(location: Location) {
        // currentLatLng is recorded even when the map is not ready yet. The camera moves at zoom
        // 15.
        val latLng = LatLng(location.latitude, location.longitude)
        currentLatLng = latLng
        val googleMap = this.googleMap
        if (googleMap != null) {
            googleMap.u(android.support.v4.media.session.a_2.A(latLng, 15f))
        }
    }

    fun enableMyLocation() {
        val googleMap = this.googleMap
        if (googleMap != null) {
            // Does nothing before j has stored the map.
            googleMap.Z()
            googleMap.P().n(true)
            googleMap.P().l(true)
            val settings = googleMap.P()
            // Direct binder call on the UI settings delegate (transaction 1, value true)
            try {
                val settingsDelegate: V2.a_2 = settings.b_3 as f3.b_2
                val parcel = settingsDelegate.L()
                parcel.writeInt(1)
                settingsDelegate.O(parcel, 1)
            } catch (e: RemoteException) {
                // A RemoteException is not swallowed. It is rethrown wrapped, so the failure
                // reaches the caller.
                throw C8.a_2(e)
            }
            googleMap.P().r(true)
            googleMap.a0(MapEventListener(0))
            val listener = CallbackDispatcher(14, this)
            // Registers the listener on the map delegate (transaction 99)
            val mapDelegate: V2.a_2 = googleMap.b_3 as f3.e_2
            try {
                val wrapper = e3.f_2(listener)
                val parcel = mapDelegate.L()
                Z2.e_2.b(parcel, wrapper)
                mapDelegate.O(parcel, 99)
            } catch (e: RemoteException) {
                throw C8.a_2(e)
            }
        }
    }
}
