/*
 * Shows the compass page. onCreateView inflates the layout and checks that each required view
 * exists before it builds the binding. onViewCreated keeps the screen on, picks up views and the
 * vibrator, and starts observing the current city. The injected CompassSensor is started in
 * onResume and onPageShown and detached in onPause. Compass data is fetched on the IO dispatcher
 * on each resume or reload, and the view model's city LiveData drives both the activity's location
 * label and the dispatcher that turns the compass. The binding exists only between onCreateView
 * and onDestroyView.
 */
package app.compass.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment as HostFragment
import app.callbacks.LambdaDispatcher
import app.geo.PermissionUtils
import app.ui.binding.MultiLayoutBinding
import com.belrivio.firebase.utils.TinyDB
import compass.CompassSensor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import app.remote.config.SettingsViewModel
import views.ViewLookup

class CompassFragment : HostFragment() {
    var lastDegree = 0f
    var lastAccuracy = 0f
    var vibrator: Vibrator? = null
    var hasVibrated = false
    /**
     * Resolved lazily by Koin on first access, so onResume, onPause and onPageShown all work on
     * the same sensor instance.
     */
    val compassHelper: CompassSensor by inject()

    var compassImage: AppCompatImageView? = null
    var headingText: AppCompatTextView? = null
    var binding: MultiLayoutBinding? = null


    val tinyDb: TinyDB by inject()

    /**
     * Koin's viewModel() delegate scopes this view model to the fragment.
     */
    val locationViewModel: SettingsViewModel by viewModel()

    /** Set while the home screen covers the pager; cleared when this page is shown again. */
    var screenHidden = false

    /** The compass the user picked, handed on to the camera compass. */
    val currentCompassIndex: Int get() = tinyDb.getInt("compassSelected", 0)

    /** The pager brought this page back into view. */
    fun onPageShown() {
        screenHidden = false
        // Restarts the sensor that onPause may have detached.
        compassHelper.startListening()
    }

    /** Fetches the compass data again, as onResume does. */
    fun reload() {
        // Unlike onResume, this neither checks isAdded nor restarts the sensor.
        lifecycleScope.launch(Dispatchers.IO) { locationViewModel.fetchCompass() }
    }

    /** This page holds no ad views, so a purchase leaves it as it is. */
    fun hideAds() {}

    /**
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    fun isLocationReady(): Boolean = PermissionUtils.isLocationReady(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_compass, container, false)
        // Id of the view that was looked up last, reported when it is missing
        var missingId = R.id.compassFrame
        // Each required view is looked up in turn, and missingId is set before every lookup. When
        // a lookup returns null, the chain falls through to the throw below with that view's id.
        // compassDirection, lineTop and lineBottom are only checked for presence; the binding
        // keeps the root, frame, image and degree text.
        val compassFrame = ViewLookup.findChildViewById(view, missingId) as FrameLayout?
        if (compassFrame != null) {
            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            val root = view as ConstraintLayout
            missingId = R.id.compassImage
            val image = ViewLookup.findChildViewById(view, missingId) as AppCompatImageView?
            if (image != null) {
                missingId = R.id.degreeText
                val degreeText = ViewLookup.findChildViewById(view, missingId) as AppCompatTextView?
                if (degreeText != null) {
                    missingId = R.id.compassDirection
                    if (ViewLookup.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                        missingId = R.id.lineTop
                        if (ViewLookup.findChildViewById<View>(view, missingId) != null) {
                            missingId = R.id.lineBottom
                            if (ViewLookup.findChildViewById<View>(view, missingId) != null) {
                                binding = MultiLayoutBinding(root, compassFrame, image, degreeText, 3)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // For example, if degreeText is absent, missingId is still R.id.degreeText and the message
        // carries its full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no reference to the destroyed view hierarchy while the
        // fragment itself lives on; later users reach it through ?. and must cope with null.
        binding = null
    }


    override fun onResume() {
        super.onResume()
        // The fetch is skipped when the fragment is not attached to its host, but the sensor is
        // restarted either way.
        if (isAdded) {
            lifecycleScope.launch(Dispatchers.IO) {
                locationViewModel.fetchCompass()
            }
        }
        compassHelper.startListening()
    }

    override fun onPause() {
        val sensor = compassHelper
        // The sensor object is itself the registered listener, so it is unregistered from its own
        // SensorManager; a null manager skips this. listener is cleared too, so updates resume
        // only after startListening runs again.
        sensor.sensorManager?.unregisterListener(sensor)
        compassHelper.listener = null

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // The flag is added to the activity's window, so the screen stays on for the whole
        // activity, not only while this page is visible.
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // binding was set in onCreateView, which runs first, so iconView belongs to this same
        // layout. compassDirection is found again by id because the binding does not keep it.
        compassImage = binding?.iconView as AppCompatImageView?
        headingText = view.findViewById(R.id.compassDirection)

        // From Android 12 (API 31, S) on, the vibrator is reached through VibratorManager; older
        // versions use the deprecated VIBRATOR_SERVICE. vibrator stays null when the fragment has
        // no context.
        vibrator = context?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vo = it.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vo.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }

        tinyDb.getBoolean("inApp", false)

        // Tied to viewLifecycleOwner, so the observer stops at onDestroyView. An empty city never
        // updates the activity; each city also turns the compass towards the qibla (kind 9).
        locationViewModel.dataRepo.currentCity.observe(viewLifecycleOwner) { cityData ->
            if (cityData != null && cityData.city.isNotEmpty()) {
                (activity as? MainActivity)?.showLocation(
                    cityData.city, cityData.country
                )
            }
            // Runs for every emitted value, null included, after the activity has been updated.
            LambdaDispatcher(9, this).invoke(cityData)
        }
    }
}
