/*
 * Shows a rotating qibla compass with a choice of dial skins stored in TinyDB. onViewCreated
 * applies any skin picked before a premium purchase, fills a horizontal skin picker from the day
 * or night thumbnail list, and observes the current city. It then points the compass sensor at
 * that city's qibla bearing and applies the saved skin. onResume and onPageShown call
 * reattachObservers, which clears the sensor listener and city observers and reruns onViewCreated
 * with the stored view and bundle, before starting the sensor; onPause unregisters it.
 * rotateNeedle animates the compass layout from the last azimuth and labels the angle with a
 * compass point.
 */
package app.compass.ui

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ChoiceAdapter
import app.ads.manager.FunctionObserverAdapter
import app.geo.PermissionUtils
import app.geo.logErrorWithKey
import app.location.LocationPermissions
import app.net.DelegateHolder
import app.remote.config.SettingsViewModel
import app.ui.binding.PagerBinding
import compass.CompassSensor
import com.belrivio.firebase.utils.TinyDB
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class CompassFragment2 : Fragment() {

    companion object {
        /**
         * Skin indices the adapter leaves unlocked without the "inApp" flag.
         */
        @JvmField
        val freeSkins: Set<Int> = setOf(0, 1)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later use goes through a safe
     * call.
     */
    @JvmField var binding: PagerBinding? = null
    @JvmField var dialImage: ImageView? = null
    private var needleImage: ImageView? = null
    private var rotatingLayout: ConstraintLayout? = null
    private var rootView: View? = null
    /**
     * Start angle of the next rotation; rotateNeedle overwrites it with each new reading, so every
     * animation continues from where the previous one ended.
     */
    @JvmField var currentAzimuth = 0f
    var vibrator: Vibrator? = null
    // kept so reattachObservers() can run onViewCreated again
    private var savedState: Bundle? = null
    var isActive = false
    /**
     * Index into the 14-entry skin lists, written by applySkin and by the pending-premium step in
     * onViewCreated.
     */
    @JvmField var selectedSkin = 0
    // skin thumbnails for the light and the dark theme
    private val daySkinIds = listOf(
        R.drawable.dial_1,
        R.drawable.dial_2,
        R.drawable.dial_3,
        R.drawable.dial_4,
        R.drawable.dial_5,
        R.drawable.dial_6,
        R.drawable.dial_7,
        R.drawable.dial_8,
        R.drawable.dial_9,
        R.drawable.dial_10,
        R.drawable.dial_11,
        R.drawable.dial_12,
        R.drawable.dial_13,
        R.drawable.dial_14
    )
    /**
     * Same order and size as daySkinIds, so a skin index means the same dial in either theme.
     */
    private val nightSkinIds = listOf(
        R.drawable.n_dial_1,
        R.drawable.n_dial_2,
        R.drawable.n_dial_3,
        R.drawable.n_dial_4,
        R.drawable.n_dial_5,
        R.drawable.n_dial_6,
        R.drawable.n_dial_7,
        R.drawable.n_dial_8,
        R.drawable.n_dial_9,
        R.drawable.n_dial_10,
        R.drawable.n_dial_11,
        R.drawable.n_dial_12,
        R.drawable.n_dial_13,
        R.drawable.n_dial_14
    )

    /**
     * Koin's sharedViewModel is scoped to the activity, so dataRepo.currentCity is the same
     * instance other fragments of that activity see.
     */
    val viewModel: SettingsViewModel by sharedViewModel()

    val tinyDb: TinyDB by inject()

    val compassSensor: CompassSensor by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // use safe call in case context is not available
        vibrator = context?.let {
            // From API 31 the vibrator is taken from VibratorManager; older versions use the
            // deprecated VIBRATOR_SERVICE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vm = it.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vm.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }
        binding = PagerBinding.inflate(LayoutInflater.from(context), container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // rebind observers and the sensor listener to the current view
        reattachObservers()
        (activity as? MainActivity)?.apply {
            val cam = getCompassSensor()
            Log.d("CompassFragment ->", "setCameraCompassButtonVisibility ${cam?.hasSensors() == true}")
            binding.btnCompasscamera.visibility = View.VISIBLE
        }
        // Started after reattachObservers, whose rerun of onViewCreated has already set
        // degreesListener and the target again.
        compassSensor.startListening()
    }

    override fun onPause() {
        // The listener is unregistered and cleared on pause so no readings rotate a view that is
        // not in front.
        compassSensor.sensorManager?.unregisterListener(compassSensor)
        compassSensor.degreesListener = null
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs both from the framework and from reattachObservers, so each run reads the preferences
     * afresh, builds a new adapter and registers a new city observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // store parameters so reattachObservers() can run this again
        rootView = view
        savedState = savedInstanceState
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        dialImage      = binding?.badgeOne as ImageView?
        needleImage    = binding?.poster
        rotatingLayout = binding?.compassLayout

        // apply a skin that was picked before the premium purchase
        val todayAllow = tinyDb.getBoolean("inApp")
        // A pending index of -1 means none. For example, pending 5 with inApp set resets the key
        // to -1, so it applies once, then sets and saves skin 5; pending 20 is cleared but ignored
        // because it is not below 14.
        if (todayAllow) {
            val pending = tinyDb.getInt("compassPendingPremium", -1)
            if (pending >= 0) {
                tinyDb.putInt("compassPendingPremium", -1)
                if (pending < daySkinIds.size) {
                    selectedSkin = pending
                    tinyDb.putInt("compassSelected", selectedSkin)
                    logErrorWithKey("CHECK_INDEX", "premium purchased - applying pending skin $selectedSkin")
                }
            }
        }

        // Read after the pending step, so it already holds a skin that was just applied.
        val selectedIds     = tinyDb.getInt("compassSelected", 0)
        val ctx = context
        (binding?.overlay as TextView?)?.text = ctx?.resources?.getString(R.string.angle_placeholder)

        // pick the appropriate id list for the current theme
        val uiMode = ctx?.resources?.configuration?.uiMode
        // Only the night bits of uiMode are compared, so other mode flags do not affect the choice
        // of list.
        val isNigit = uiMode?.and(android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        val idsToUse = if (isNigit) nightSkinIds else daySkinIds

        // pass the free skin set into adapter
        val choiceAdapter = ChoiceAdapter(
            idsToUse.toMutableList<Any>(),
            SelectionHandler(this, 0),
            selectedIds,
            tinyDb.getBoolean("inApp"),
            freeSkins
        )
        (binding?.recycler as RecyclerView?)?.adapter = choiceAdapter
        (binding?.recycler as RecyclerView?)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Bound to viewLifecycleOwner; reattachObservers removes the earlier observers first, so
        // reruns do not stack them.
        viewModel.dataRepo.currentCity.observe(viewLifecycleOwner, FunctionObserverAdapter(0, SelectionHandler(this, 1)))

        (activity as MainActivity?)?.checkCompassSetup()

        val degreesListener = DelegateHolder(29, this)
        // With no city yet, the target is left as it was; the bearing is truncated by toInt, so
        // 118.7 becomes 118.
        viewModel.dataRepo.currentCity.value?.let { cities ->
            val degrees = PermissionUtils.calculateQibla(cities.latitude, cities.longitude)
            compassSensor.updateTarget(
                Location("dummyProvider").apply {
                    latitude = cities.latitude
                    longitude = cities.longitude
                },
                degrees.toInt()
            )
        }
        compassSensor.degreesListener = degreesListener

        // Applies the skin saved under "compassSelected", which includes any pending skin applied
        // above; applySkin writes the index back.
        applySkin(tinyDb.getInt("compassSelected", 0))
    }

    fun rotateNeedle(degrees: Float) {
        viewModel.dataRepo.currentCity
        // Pivots on the view's centre (0.5, 0.5 relative to itself) and turns from the previous
        // azimuth to the new angle.
        val rotateAnimation = RotateAnimation(currentAzimuth, degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        currentAzimuth = degrees
        rotateAnimation.duration = 400L
        // fillAfter keeps the view at the end angle once the 400 ms animation finishes, instead of
        // snapping back.
        rotateAnimation.fillAfter = true
        binding?.let {
            val angleDisplay = resources.getString(R.string.rotated_angle, Math.abs(currentAzimuth))
            val a = Math.abs(degrees)
            // Uses the absolute angle in sectors with edges at 22, 68, 112 and so on; for example,
            // 100 gives "E", 350 gives "N", and values above 360 give an empty label.
            val direction = when {
                a >= 0f && a < 22f -> "N"
                a >= 22f && a < 68f -> "NE"
                a >= 68f && a < 112f -> "E"
                a >= 112f && a < 158f -> "SE"
                a >= 158f && a < 202f -> "S"
                a >= 202f && a < 248f -> "SW"
                a >= 248f && a < 292f -> "W"
                a >= 292f && a < 338f -> "NW"
                a >= 338f && a <= 360f -> "N"
                else -> ""
            }
            (it.overlay as TextView).text = "$angleDisplay $direction"
        }
        // Rotates the whole compass layout rather than a single image.
        rotatingLayout?.startAnimation(rotateAnimation)
    }

    /** Set while the home screen covers the pager; cleared when this page is shown again. */
    var screenHidden = false

    /** The pager brought this page back into view: observers and the sensor are bound again. */
    fun onPageShown() {
        // Repeats the resume steps for the case where the pager shows this page again without a
        // lifecycle resume.
        screenHidden = false
        reattachObservers()
        compassSensor.startListening()
    }

    private fun reattachObservers() {
        // Does nothing before a view has been created or while the fragment is not added.
        if (!isAdded || rootView == null) return
        // The listener and observers are cleared before onViewCreated reruns, so the rerun
        // registers exactly one of each.
        compassSensor.degreesListener = null
        viewModel.dataRepo.currentCity.removeObservers(viewLifecycleOwner)
        rootView?.let { onViewCreated(it, savedState) }
    }

    fun applySkin(index: Int) {
        // swap images based on whether location permission is granted and a city is known
        val ctx = context ?: return
        // Both conditions must hold; for example, with permission granted but no city yet, the
        // no-location dial is used.
        val hasPerm = LocationPermissions.hasLocationPermission(ctx) &&
                viewModel.dataRepo.currentCity.value != null

        // Indices 0 to 13 each set a dial and a needle; any other index changes no image but is
        // still stored below.
        when(index) {
            0 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.location_allowed else R.drawable.dial_1_no_location
                )
                needleImage?.setImageResource(R.drawable.needle)
            }
            1 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_2_allowed else R.drawable.dial_2_no_location
                )
                needleImage?.setImageResource(R.drawable.compass_2_needle)
            }
            2 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_3_allowed else R.drawable.dial_3_no_location
                )
                needleImage?.setImageResource(R.drawable.compass_needle_3)
            }
            3 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_4_allowed else R.drawable.dial_4_no_location
                )
                needleImage?.setImageResource(R.drawable.compass_needle_4)
            }
            4 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_5_allowed else R.drawable.dial_5_no_location
                )
                needleImage?.setImageResource(R.drawable.compass_needle_5)
            }
            5 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_6_allowed else R.drawable.dial_6_no_location
                )
                needleImage?.setImageResource(R.drawable.compass_needle_6)
            }
            6 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_7_allowed else R.drawable.dial_7_no_location
                )
                needleImage?.setImageResource(R.drawable.compass_needle_7)
            }
            7 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_8_allowed else R.drawable.dial_8_no_location
                )
                needleImage?.setImageResource(R.drawable.needle_8)
            }
            8 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_9_allowed else R.drawable.dial_9_no_location
                )
                needleImage?.setImageResource(R.drawable.needle_9)
            }
            9 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_10_allowed else R.drawable.dial_10_no_location
                )
                needleImage?.setImageResource(R.drawable.needle_2)
            }
            10 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_11_allowed else R.drawable.dial_11_no_location
                )
                needleImage?.setImageResource(R.drawable.needle_3)
            }
            11 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_12_allowed else R.drawable.dial_12_no_location
                )
                needleImage?.setImageResource(R.drawable.needle_4)
            }
            12 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_13_allowed else R.drawable.dial_13_no_location
                )
                needleImage?.setImageResource(R.drawable.needle_5)
            }
            13 -> {
                dialImage?.setImageResource(
                    if (hasPerm) R.drawable.dial_14_allowed else R.drawable.dial_14_no_location
                )
                needleImage?.setImageResource(R.drawable.needle_6)
            }
        }

        // Saved so that the next onViewCreated, and the adapter it builds, start from this skin.
        selectedSkin = index
        tinyDb.putInt("compassSelected", selectedSkin)
    }
}
