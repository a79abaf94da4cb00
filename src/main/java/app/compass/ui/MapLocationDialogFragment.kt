/*
 * Shows a dialog in which the user picks a location source, either the current location or a point
 * on a map, and sees its resolved address before confirming. The extension properties give
 * CardRowBinding's views the roles this dialog uses them for. onViewCreated wires the two options
 * and the primary button to LocationDialogActions kinds 0, 1 and 2 and installs
 * LocationDialogShowListener. Addresses come from loadAddress, which runs the geocoder on the IO
 * dispatcher and writes the text on Main. The shared isShowing flag tracks attachment, and
 * onDismiss hands control back to MainActivity.
 */
package app.compass.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.belrivio.firebase.utils.TinyDB

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.ui.binding.CardRowBinding
import app.remote.config.SettingsViewModel
import app.geo.GeneralUtils
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

/** The dialog's views in the slots of CardRowBinding's card layout (variant 1). */
val CardRowBinding.cardRoot: CardView get() = separatorOverlay as CardView
/**
 * Each property casts a binding field to the widget type this dialog uses it as; a field of
 * another type throws ClassCastException on access.
 */
val CardRowBinding.primaryButton: AppCompatButton get() = useBoldText as AppCompatButton
val CardRowBinding.secondaryButton: AppCompatButton get() = indefiniteProgress as AppCompatButton
val CardRowBinding.pager: ImageView get() = playerBottomBar
val CardRowBinding.image: ImageView get() = rightArrow as ImageView
val CardRowBinding.container: LinearLayout get() = leftArrow
val CardRowBinding.content: ConstraintLayout get() = root
val CardRowBinding.locateOnMapText: TextView get() = contentDisabledHint
val CardRowBinding.currentLocationText: TextView get() = topStrip
val CardRowBinding.separator: TextView get() = contentRealImage as TextView
/** The current-location option, which the restore path clicks when no place was picked on the map. */
val CardRowBinding.heading: TextView get() = currentLocationText

/**
 * Lets onStart use activity!! without the lint warning.
 */
@SuppressLint("UseRequireInsteadOfGet")
class MapLocationDialogFragment : DialogFragment() {

    /**
     * Both hold the host MainActivity; listener is cleared in onDetach and checked in onDismiss,
     * while mainActivity is not cleared here.
     */
    var mainActivity: MainActivity? = null
    var listener: MainActivity? = null
    var lastTimestamp: Long = -1
    var address = ""
    /**
     * First read in onViewCreated on the main thread, so the later read from getAddress on the IO
     * dispatcher finds it built; NONE means no lock guards the build.
     */
    val cityViewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().getViewModel<SettingsViewModel>()
    }

    /**
     * A fix set before the view exists; onViewCreated replays it through locationCallback when the
     * saved city has coordinates.
     */
    var lastLocation: Location? = null
    /**
     * Loads the address of a device fix only when it is near the selected city; a fix with
     * latitude 0.0 is ignored.
     */
    val locationCallback: (Location) -> Unit = locationCallback@{ location ->
        if (location.latitude != 0.0) {

            // isAdded and activity are tested first so the requireActivity calls cannot throw on a
            // detached fragment.
            if (!isAdded || activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
                return@locationCallback
            }
            // Without a citiesData, or with a zero coordinate in it, there is nothing to measure
            // against, and the card is left as it is.
            val loc = getCityLocation(citiesData)
            if (loc == null || loc.latitude == 0.0 || loc.longitude == 0.0) {
                return@locationCallback
            }

            val distance = GeneralUtils.googleDistance(
                location.latitude,
                location.longitude,
                loc.latitude,
                loc.longitude
            )
            // For example, a googleDistance of 3000 loads the fix's address, while 6000 leaves the
            // card unchanged.
            if (distance < 5000) {
                loadAddress(location.latitude, location.longitude)
            }

        }
    }

    // ################################ maps #######################
    val mapHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The dialog's settings store, built on first use from the activity current at that moment.
        TinyDB(requireActivity())
    }


    var viewContext: Context? = null
    var citiesData: CitiesData? = null
    /**
     * These three cache binding views in onViewCreated and, unlike _binding, are not cleared in
     * onDestroyView.
     */
    var progressLayout: LinearLayout? = null
    var primaryButton: AppCompatButton? = null
    var image: ImageView? = null
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * code that may run later uses _binding?.
     */
    private var _binding: CardRowBinding? = null
    /** The option the dialog restored: "current" or "map". */
    var locationOption = ""
    val binding get() =
        _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the DialogFragment adds the returned view to its window
        // itself.
        _binding = CardRowBinding.inflate(inflater, container, false)
        // The card at the top of the layout; the public field root is a ConstraintLayout inside it.
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so a coroutine finishing after this writes to nothing.
        _binding = null
    }

    var loadingDialog: LocationPermissionDialog? = null
    var childDialog: MapDialogFragment? = null
    var firebaseEvents: NewFirebaseEvents? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a hard cast, so any other host activity throws here; listener is taken only when
        // not already set.
        mainActivity = context as MainActivity
        // This flag is shared by all instances: it is true from attach to detach, and other
        // dialogs read it.
        isShowing = true
        if (listener == null) {
            if (context is MainActivity) {
                listener = context
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        activity?.let {
            it as MainActivity
        }
        isShowing = false
        listener = null
    }


    companion object {
        var isShowing = false
    }

    override fun onStart() {
        // The transparent background lets the card draw its own shape, dim 0.5 half-darkens the
        // screen behind it, and the width is set before super.onStart shows the window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.let { GeneralUtils.setDialogWidth(it, activity!!) }
        super.onStart()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must come first, since both style setters dereference viewContext.
        viewContext = requireContext()
        // The saved city guards the replay below and is handed to the show listener.
        val city = cityViewModel.dataRepo.getSavedCity()

        val lengthFilter = InputFilter.LengthFilter(20)

        progressLayout = _binding?.container
        image = _binding?.image
        primaryButton = _binding?.primaryButton
        // The dialog opens with the progress row hidden and neither option marked as selected.
        progressLayout?.visibility = View.GONE
        setLocateOnMapStyle(false)
        setCurrentLocationStyle(false)
        // Kinds 0 and 1 are the locate-on-map and current-location options; the primary button
        // uses kind 2 through a plain click listener.
        _binding?.locateOnMapText?.safeClick{
            LocationDialogActions(this, 0).invoke()
        }
        _binding?.currentLocationText?.safeClick{
            LocationDialogActions(this, 1).invoke()
        }
        _binding?.secondaryButton?.safeClick{
        }
        primaryButton!!.setOnClickListener {
            LocationDialogActions(this, 2).invoke()
        }
        image?.visibility = View.GONE



        // A stored fix is replayed only when the saved city has both coordinates non-zero.
        if (city.latitude != 0.0 && city.longitude != 0.0) {
            lastLocation?.let {
                locationCallback.invoke(it)
            }
        }

        dialog?.setCancelable(false)
        // Closes any permission or map dialog this fragment still holds.
        loadingDialog?.dismiss()
        childDialog?.dismiss()

        // Glide draws the background drawable into the pager image when a context and binding
        // exist.
        getContext()?.let {
            _binding?.let { currentBinding ->
                Glide.with(it).load(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_boarding_background
                    )
                ).into(currentBinding.pager)
            }
        }

        // The listener receives the city and this fragment; it calls centerCameraOnLocation once
        // the card is laid out.
        dialog?.setOnShowListener(LocationDialogShowListener(city, this))


    }


    /**
     * Selected and unselected differ in background, left-icon tint and text colour; the view is
     * skipped without a binding, but viewContext must already be set.
     */
    fun setCurrentLocationStyle(isSelected: Boolean) {
        var color = 0
        _binding?.currentLocationText?.let {
            if (isSelected) {
                it.setBackgroundResource(R.drawable.bg_map_selected)
                color = ContextCompat.getColor(viewContext!!, R.color.ground_95)
                tintCompoundDrawable(
                    it, color
                )
                it.setTextColor(ContextCompat.getColor(viewContext!!, R.color.gradient_57))
            } else {
                it.setBackgroundResource(R.drawable.bg_map)
                color = ContextCompat.getColor(viewContext!!, R.color.gradient_34)
                tintCompoundDrawable(
                    it, color
                )
                it.setTextColor(
                    ContextCompat.getColor(viewContext!!, R.color.gradient_58)
                )
            }
        }
    }
    /**
     * Only the left drawable, index 0, is tinted; nothing happens when the view has none.
     */
    fun tintCompoundDrawable(textView: TextView, color: Int) {
        textView.compoundDrawables?.getOrNull(0)?.apply {
            setTint(color)
        }
    }


    /**
     * This mirrors setCurrentLocationStyle for the locate-on-map option.
     */
    fun setLocateOnMapStyle(isSelected: Boolean) {
        var color = 0

        _binding?.locateOnMapText?.let {
            if (isSelected) {
                it.setBackgroundResource(R.drawable.bg_map_selected)
                color = ContextCompat.getColor(viewContext!!, R.color.ground_95)
                tintCompoundDrawable(
                    it, color
                )
                it.setTextColor(ContextCompat.getColor(viewContext!!, R.color.gradient_57))

            } else {


                it.setBackgroundResource(R.drawable.bg_map)
                color = ContextCompat.getColor(viewContext!!, R.color.gradient_34)
                tintCompoundDrawable(
                    it, color
                )
                it.setTextColor(
                    ContextCompat.getColor(viewContext!!, R.color.gradient_58)
                )
            }
        }

    }



    /** The city's coordinates as a Location, or null without a city. */
    fun getCityLocation(city: CitiesData?): Location? = city?.let {
        // The provider name "city" only labels the Location; just the latitude and longitude are
        // copied.
        Location("city").apply {
            latitude = it.latitude
            longitude = it.longitude
        }
    }

    /** The address line of the first geocoder match for the point, "" when there is none. */
    @Suppress("DEPRECATION")
    fun getAddress(context: Context, latitude: Double, longitude: Double, city: CitiesData?): String =
        cityViewModel.dataRepo.formatAddress(Geocoder(context).getFromLocation(latitude, longitude, 1))

    /**
     * Shows the city the dialog opened with (LocationDialogShowListener, once the card is laid
     * out): its address is loaded as for a picked point. The dialog holds no map, so the card
     * width is not used.
     */
    fun centerCameraOnLocation(city: CitiesData, cardWidth: Int) {
        loadAddress(city.latitude, city.longitude)
    }

    /** The dialog's view model under the name MoveCameraSuspend reads. */
    val viewModel: SettingsViewModel get() = cityViewModel

    /**
     * The point picked on LocationMapFragment's map: its city is resolved (MoveCameraSuspend) and
     * handed to MultiActionLambda kind 11, which stores it as citiesData and shows its address
     * (lookupCity); OK saves it.
     */
    fun setLocation(latitude: Double, longitude: Double) {
        coroutines.CoroutineLauncher.launch(
            lifecycleScope,
            Dispatchers.Main,
            null,
            MoveCameraSuspend(latitude, longitude, this, null),
            2
        )
    }

    /**
     * activity?.isDestroyed != false is true both for a destroyed activity and for none, so a
     * detached fragment returns too. Any point with latitude or longitude exactly 0.0 shows the
     * not-available message.
     */
    fun loadAddress(lati: Double, longi: Double) {
        // Early return if lifecycle is unsafe
        if (activity?.isDestroyed != false || activity?.isFinishing != false) return

        // Early return for invalid coordinates
        if (lati == 0.0 || longi == 0.0) {
            _binding?.content?.visibility = View.VISIBLE
            _binding?.separator?.text = activity?.getString(R.string.geolocation_is_not_available)
            return
        }

        // Resolve the address off the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // If the fragment lost its context before this runs, the coroutine ends without
                // touching the views.
                val result = getAddress(
                    context = context ?: return@launch,
                    latitude = lati,
                    longitude = longi,
                    city = citiesData
                )
                // Views are updated on Main, through _binding?, because the view may have been
                // destroyed during the lookup.
                withContext(Dispatchers.Main) {
                    _binding?.content?.visibility = View.VISIBLE
                    _binding?.separator?.text = result
                }
            } catch (e: CancellationException) {
                // Re-throw cancellation to preserve coroutine cancellation
                throw e
            } catch (e: Exception) {
                // A geocoder failure, such as having no network, shows the not-available text
                // instead of an address.
                withContext(Dispatchers.Main) {
                    _binding?.content?.visibility = View.VISIBLE

                    _binding?.separator?.text = activity?.getString(R.string.geolocation_is_not_available) ?: null
                }
            }
        }
    }

    /**
     * After onDetach, listener is null, so a late dismiss only runs super.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.let {
            it.run {
                if (!isFinishing && !isDestroyed) {
                    // The next dialog is shown only when none of these three is up. Otherwise the
                    // camera button is refreshed according to the compass sensor.
                    if (!LocationPermissionDialog.isShowing && !MapDialogFragment.isAttached && !fragments.SensorInfoDialog.isShowing) {
                        checkCompassSetup()
                    } else {
                        updateCameraButton()
                    }
                }
            }
        }
        // MainActivity's follow-up runs before the base dismissal handling.
        super.onDismiss(dialog)
    }
}
