/*
 * Shows the prayer-time settings as a full-screen dialog: Hijri date adjustment, madhab, time
 * format, calculation method, and whether the method is picked automatically from the saved
 * country. onViewCreated reads the saved values from TinyDB and CursorUtil, preselects the radios
 * and labels, wires the panel clicks and the SettingsCheckListener instances, and fills the method
 * list through CalcMethodAdapter. setCalculationMethod, setMadhab and updateHijriAdjustmentLabel
 * are public entry points that update labels. The first two also persist the choice, reset
 * PrayerAlarms and send an update broadcast. The view binding is only usable between onCreateView
 * and onDestroyView.
 */
package app.location

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CalcMethodAdapter
import app.ads.AdConfigManager
import app.calc.CalculationMethod
import app.calc.Madhab
import app.coroutines.MultiTask
import app.geo.AdUtils
import app.remote.config.SettingsViewModel
import app.ui.binding.FragmentSettingsBinding
import app.compass.ui.ThemeDialog
import app.util.CursorUtil
import com.bumptech.glide.f_2
import com.belrivio.firebase.utils.TinyDB
import java.util.Locale
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class PrayerSettingsFragment : DialogFragment() {

    internal val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Lazy, so requireContext runs on the first prefs read; that read must happen while the
     * fragment is attached, or requireContext throws.
     */
    private val prefsLazy = lazy {
        TinyDB.getInstance(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads the resulting theme.
        setStyle(STYLE_NORMAL, R.style.CustomDialog) // Apply the custom style here
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the theme chosen by setStyle in onCreate. Its back press shows the back
        // interstitial before the dialog closes.
        return ThemeDialog(this, requireActivity() as androidx.appcompat.app.AppCompatActivity, theme)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * methods that can run without a view use _binding with safe calls instead.
     */
    internal var _binding: FragmentSettingsBinding? = null
    val binding get() = _binding!!


    /**
     * Created in onViewCreated and null before it, which is why later code reaches it through
     * adapter?.let.
     */
    var adapter: CalcMethodAdapter? = null
    /**
     * Receives the same adjustment value after the label has been updated.
     */
    var hijriAdjustmentListener: ((result: Int) -> Unit)? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is created to have any effect.
     */
    var cardsHidden = false  // Default: Cards are visible

    /**
     * Maps -2..2 to a label, e.g. 1 shows plus_1_day. Any other value leaves the label as it was
     * but is still passed to the listener. Safe calls make this a no-op on the label when no view
     * exists.
     */
    fun updateHijriAdjustmentLabel(result: Int) {
        // Update label text based on the result
        when (result) {
            -2 -> _binding?.labelOne?.text = getString(R.string.minus_2_days)
            -1 -> _binding?.labelOne?.text = getString(R.string.minus_1_day)
            0 -> _binding?.labelOne?.text = getString(R.string.st_default)
            1 -> _binding?.labelOne?.text = getString(R.string.plus_1_day)
            2 -> _binding?.labelOne?.text = getString(R.string.plus_2_days)
        }

        hijriAdjustmentListener?.invoke(result)
    }

    val prefs: TinyDB
        get() = prefsLazy.value

    /**
     * The label is updated every time; persistence, alarm rescheduling and the broadcast happen
     * only when the method differs from the stored one.
     */
    fun setCalculationMethod(method: String, calcMethod: CalculationMethod) {
        _binding?.labelThree?.text = method
        val currentCalculationMethod = CursorUtil.getCalculationMethod(requireContext())
        val madhab = CursorUtil.getMadhab(requireContext())

        // Only update if the new value is different
        if (currentCalculationMethod != calcMethod) {
            getContext()?.let {
                CursorUtil.setCalculationMethod(it, calcMethod)
                // Reschedules the alarms using the new method and the currently saved madhab.
                PrayerAlarms.setCalculationSettings(it, calcMethod, madhab, prefs)

                // Lets receivers of this action recompute the prayer times.
                val update = Intent("com.example.android.prayertimes.UPDATE")
                it.sendBroadcast(update)
            }
        }
    }

    /**
     * The madhab is always written under "madhabkey" and the update is always broadcast; alarms
     * are reset only when the value differs from the saved one, since reference equality is exact
     * for enum constants.
     */
    fun setMadhab(madhab: Madhab) {
        getContext()?.let {
            val savedMadhab = CursorUtil.getMadhab(it)
            val settings = TinyDB.getInstance(it)
            settings.putString("madhabkey", madhab.toString())

            if (savedMadhab !== madhab) {
                PrayerAlarms.setCalculationSettings(
                    it,
                    CursorUtil.getCalculationMethod(it),
                    madhab,
                    prefs
                )
            }

            val refreshIntent: Intent = Intent("com.example.android.prayertimes.UPDATE")
            it.sendBroadcast(refreshIntent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }


    override fun onResume() {
        super.onResume()
        Log.d("PrayerSettings ->", "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Manual bar padding applies only above API 34, and only when the host is PrayerTimesMain
        // or JalsaroCalenderActivity and is still alive.
        if (Build.VERSION.SDK_INT > 34) {
            val prayerActivity = getActivity()
            if (prayerActivity != null && isAdded && !isDetached) {
                try {
                    if (!prayerActivity.isFinishing && !prayerActivity.isDestroyed && prayerActivity is PrayerTimesMain) {
                        applySystemBarPadding(prayerActivity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val calendarActivity = getActivity()
            if (calendarActivity != null && isAdded && !isDetached) {
                try {
                    if (!calendarActivity.isFinishing && !calendarActivity.isDestroyed
                        && calendarActivity is JalsaroCalenderActivity
                    ) {
                        applySystemBarPadding(calendarActivity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        // Hide cards if cardsHidden is true
        if (cardsHidden) {
            // With cardsHidden, the time format, calculation and Asr cards are removed and
            // panelThree no longer toggles location detection.
            binding.expandOne.b(true)
            binding.panelThree.setEnabled(false)
            binding.imgDropdownAdjust.setVisibility(View.GONE)
            binding.cardFormatTime.setVisibility(View.GONE)
            binding.cardCalculation.setVisibility(View.GONE)
            binding.cardAsr.setVisibility(View.GONE)
        }

        getContext()?.let {
            // These radios are checked before their listeners are attached further down, so
            // restoring the saved madhab does not trigger SettingsCheckListener.
            val hanafiMadhab = (CursorUtil.getMadhab(it) === Madhab.HANAFI)
            if (hanafiMadhab) {
                binding.labelTwo.text = it.getString(R.string.madhab_2)
                binding.radioTwo.isChecked = true
            } else {
                binding.labelTwo.text = it.getString(R.string.madhab_1)
                binding.radioSeven.isChecked = true
            }
        }

        // "time_hour_f" defaults to "2": a stored "1" selects radioFour with time_hour_2, and
        // anything else, including a missing value, selects radioThree with time_hour_1. Like the
        // madhab radios, these are set before their listeners exist.
        if (prefs.getString("time_hour_f", "2") == "1") {
            binding.labelFour.text = getString(R.string.time_hour_2)
            binding.radioFour.isChecked = true
        } else {
            binding.labelFour.text = getString(R.string.time_hour_1)
            binding.radioThree.isChecked = true
        }

        binding.arrowIcon.setOnClickListener {
            dismiss()
        }

        binding.panelThree.setOnClickListener {
            // Clicking the row flips the switch, so the switch's own listener (index 9) handles
            // the change.
            val locationsRg = binding.toggleSwitch
            locationsRg.isChecked = !locationsRg.isChecked
        }


        binding.panelTwo.setOnClickListener {
            // The card outline turns gray_50 on the branch taken when the panel was expanded and
            // blue on the other branch, so its color follows the panel's open state.
            if (binding.expandTwo.isExpanded()) {
                binding.expandTwo.b(true)
                binding.cardCalculation.strokeColor = androidx.core.content.ContextCompat.getColor(
                    requireContext(), R.color.gray_50
                )
            } else {
                binding.expandTwo.c()
                binding.cardCalculation.strokeColor = androidx.core.content.ContextCompat.getColor(
                    requireContext(), R.color.blue
                )

            }
        }

        // Location Toggle
        binding.toggleSwitch.setOnCheckedChangeListener(SettingsCheckListener(this, 9))

        binding.panelOne.setOnClickListener {
            if (binding.expandOne.isExpanded()) {
                binding.expandOne.b(true)
                binding.cardAsr.strokeColor = androidx.core.content.ContextCompat.getColor(
                    requireContext(), R.color.gray_50
                )

            } else {
                binding.expandOne.c()
                binding.cardAsr.strokeColor = androidx.core.content.ContextCompat.getColor(
                    requireContext(), R.color.blue
                )

            }
        }

        binding.panelFour.setOnClickListener {
            if (binding.expandFour.isExpanded()) {
                binding.expandFour.b(true)
                binding.cardFormatTime.strokeColor = androidx.core.content.ContextCompat.getColor(
                    requireContext(), R.color.gray_50
                )
            } else {
                binding.expandFour.c()
                binding.cardFormatTime.strokeColor = androidx.core.content.ContextCompat.getColor(
                    requireContext(), R.color.blue
                )
            }
        }

        binding.expandFour.setOnExpansionUpdateListener(CallbackDispatcher(1, this))

        // Hijri Adjustment RadioGroup Listener
        binding.radioEight.setOnCheckedChangeListener(SettingsCheckListener(this, 0))

        // Every SettingsCheckListener gets this fragment and an index that tells the controls
        // apart: 0–4 the Hijri radios, 5–6 madhab, 7–8 time format, 9 the location switch.
        binding.radioFive.setOnCheckedChangeListener(SettingsCheckListener(this, 1))

        binding.radioOne.setOnCheckedChangeListener(SettingsCheckListener(this, 2))

        binding.radioSix.setOnCheckedChangeListener(SettingsCheckListener(this, 3))

        binding.radioNine.setOnCheckedChangeListener(SettingsCheckListener(this, 4))

        // Madhab RadioGroup Listener
        binding.radioSeven.setOnCheckedChangeListener(SettingsCheckListener(this, 5))

        binding.radioTwo.setOnCheckedChangeListener(SettingsCheckListener(this, 6))

        // Time Format RadioGroup Listener
        binding.radioThree.setOnCheckedChangeListener(SettingsCheckListener(this, 7))

        binding.radioFour.setOnCheckedChangeListener(SettingsCheckListener(this, 8))

        // Reset the arrow to its collapsed state
        rotateArrow(binding.iconTwo, false)

        // Hijri Adjustment selection
        val adjustment = prefs.getInt("hijriAdjustmentKey")
        // These radios are checked after their listeners are attached, so restoring the saved
        // adjustment fires SettingsCheckListener. A stored value outside -2..2 leaves all five
        // unchecked.
        if (adjustment == -2) {
            binding.radioEight.isChecked = true
        } else if (adjustment == -1) {
            binding.radioFive.isChecked = true
        } else if (adjustment == 0) {
            binding.radioOne.isChecked = true
        } else if (adjustment == 1) {
            binding.radioSix.isChecked = true
        } else if (adjustment == 2) {
            binding.radioNine.isChecked = true
        }

        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter reads prefs itself and reports selections back to this fragment.
        adapter = CalcMethodAdapter(requireContext(), prefs)
        adapter!!.setOnSelectionListener(this)
        binding.itemList.adapter = adapter
        // "automaticSwitch" defaults to true. The switch is set after its index-9 listener is
        // attached, so a change of state here fires that listener.
        if (prefs.getBoolean("automaticSwitch", true)) {
            binding.toggleSwitch.isChecked = true
            binding.expandThree.b(false)
            rotateArrow(binding.iconThree, false)
            if (prefs.getBoolean("locationUpdated", false)) {
                // Clears the flag before detection runs.
                prefs.putBoolean("locationUpdated", false)
            }
            autoDetectCalculationMethod()
        } else {
            binding.toggleSwitch.isChecked = false
            binding.expandThree.b(false)
            rotateArrow(binding.iconThree, false)

            getContext()?.let {
                val locations = CursorUtil.getPreferences(it)
                locations.getString("locations_method", "")
                val settings = TinyDB.getInstance(it)
                // Falls back to the MUSLIM_WORLD_LEAGUE name when nothing is stored; a stored
                // "KARACHI" resolves to KARACHI, while a name with no matching enum constant
                // throws and is caught below.
                val calculation = settings.getString(
                    "calculationkey",
                    CalculationMethod.MUSLIM_WORLD_LEAGUE.name
                )!!
                // Unknown stored values fall back to the default method
                val method = try {
                    CalculationMethod.valueOf(calculation)
                } catch (e: Exception) {
                    CalculationMethod.MUSLIM_WORLD_LEAGUE
                }

                adapter?.let {
                    // Moves the highlight from the current index to the method's position; indexOf
                    // gives -1 if the method is not in the adapter's list.
                    it.updateSelection(it.selectedIndex, it.methods.indexOf(method))
                }


                val type = method
                // titleText shows f_2.I's string with f_2.e's string in parentheses on a second
                // line; labelThree ends up holding only the first string.
                val version = f_2.I(binding.labelThree.context, type)
                binding.labelThree.text = version + "\n(" + f_2.e(binding.labelThree.context, type) + ")"
                binding.labelThree.text = version
                binding.titleText.text = version + "\n(" + f_2.e(binding.labelThree.context, type) + ")"
            }
        }
    }

    /**
     * Adds the system bar insets plus a share of the screen height while keeping the side padding.
     * Example: heightPixels 2000, top inset 80 and bottom inset 48 give top padding 80+100=180 and
     * bottom 48+120=168. Missing insets count as 0, and without a view nothing happens.
     */
    private fun applySystemBarPadding(activity: Activity) {
        val root = _binding?.root ?: return
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
        val heightPixels = activity.resources.displayMetrics.heightPixels
        root.setPadding(
            root.paddingLeft,
            (insets?.top ?: 0) + (heightPixels * 0.05f).toInt(),
            root.paddingRight,
            (insets?.bottom ?: 0) + (heightPixels * 0.06f).toInt()
        )
    }


    /**
     * Turns the saved country code into a lowercase display name, matches it against fixed name
     * lists to pick a method, then updates the list selection and labels the same way as the
     * manual path in onViewCreated.
     */
    fun autoDetectCalculationMethod() {

        val savedLocationCountryName = prefs.getString("LocationCountryCode")
        // A locale with only a country part; displayCountry renders that country's name in the
        // default display locale, so the English names below match only when that locale yields
        // English names.
        val savedLocationCountryLocale = Locale("", savedLocationCountryName)
        val currentCountry = savedLocationCountryLocale.displayCountry.lowercase()

        // A blank name, e.g. from an empty or missing code, skips detection and leaves the
        // selection and labels as they were.
        if (!currentCountry.isBlank() && currentCountry.length > 0) {

            val algeria = listOf("algeria")

            val muslimWorldCountries = listOf(
                "netherlands", "italy", "germany", "austria", "switzerland",
                "morocco", "japan", "south africa", "russia", "australia",
                "new zealand", "turkey", "cyprus", "azerbaijan"
            )

            val egyptCountries = listOf(
                "sudan", "africa", "egypt", "syria", "lebanon", "iraq",
                "libya", "palestine"
            )

            val karachiCountries = listOf(
                "pakistan", "bangladesh", "india", "afghanistan", "iran"
            )

            val ummAlQuraCountries = listOf(
                "bahrain", "kuwait", "oman", "qatar", "saudi arabia",
                "united arab emirates", "yemen", "jordan"
            )

            val tunisiaCountries = listOf("tunisia")

            val northAmericaCountries = listOf("canada", "united states", "mexico")

            val franceCountries = listOf("france")

            val ukCountries = listOf("united kingdom", "ireland")

            val singaporeCountries = listOf("singapore")

            val malaysiaCountries = listOf("malaysia", "brunei")

            val spainCountries = listOf("spain", "portugal")

            val indonesiaCountries = listOf("indonesia")

                var calculationMethod: CalculationMethod
                // Matching is by exact whole name. For example, a code of "EG" under an English
                // display locale gives "egypt", which selects EGYPTIAN, and a name found in no
                // list gives OTHER.
                when (currentCountry) {
                    in muslimWorldCountries -> {
                        calculationMethod = CalculationMethod.MUSLIM_WORLD_LEAGUE
                    }

                    in egyptCountries -> {
                        calculationMethod = CalculationMethod.EGYPTIAN
                    }

                    in karachiCountries -> {
                        calculationMethod = CalculationMethod.KARACHI
                    }

                    in ummAlQuraCountries -> {
                        calculationMethod = CalculationMethod.UMM_AL_QURA
                    }

                    in tunisiaCountries -> {
                        calculationMethod = CalculationMethod.TUNISIAN
                    }

                    in northAmericaCountries -> {
                        calculationMethod = CalculationMethod.NORTH_AMERICA
                    }

                    in franceCountries -> {
                        calculationMethod = CalculationMethod.UOIF
                    }

                    in singaporeCountries -> {
                        calculationMethod = CalculationMethod.SINGAPORE
                    }

                    in malaysiaCountries -> {
                        calculationMethod = CalculationMethod.JAKIM_MALAYSIA
                    }

                    in spainCountries -> {
                        calculationMethod = CalculationMethod.BASQUE_COUNTRY
                    }

                    in algeria -> {
                        calculationMethod = CalculationMethod.ALGERIAN
                    }

                    in indonesiaCountries -> {
                        calculationMethod = CalculationMethod.SIHAT_KEMENAG
                    }

                    in ukCountries -> {
                        calculationMethod = CalculationMethod.LONDON_CENTRAL_MOSQUE
                    }

                    else -> {
                        calculationMethod = CalculationMethod.OTHER
                    } // fallback for all other countries
                }
                // Moves the adapter highlight from its current index to the detected method's
                // index.
                adapter?.let {
                    it.updateSelection(
                        it.selectedIndex,
                        it.methods.indexOf(calculationMethod)
                    )
                }


                // Directly update the label and title text
                val version = f_2.I(binding.labelThree.context, calculationMethod)
                binding.labelThree.text =
                    version + "\n(" + f_2.e(
                        binding.labelThree.context, calculationMethod
                    ) + ")"
                binding.labelThree.text = version
                binding.titleText.text =
                    version + "\n(" + f_2.e(
                        binding.labelThree.context, calculationMethod
                    ) + ")"
            }


    }

    /**
     * Shows the interstitial only while the fragment is attached and its activity is neither
     * finishing nor destroyed; otherwise nothing happens.
     */
    fun showBackInterstitialAd() {
        getActivity()?.let { activity ->
            if (isAdded && !isDetached) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    AdUtils.showInterstitialAndFinish(
                        activity, AdConfigManager.PRAYER_TIMES_BACK_INTER_AD,
                        null,
                        MultiTask(19, this)
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun rotateArrow(view: ImageView, expanded: Boolean) {
            if (expanded) {
                view.setBackgroundResource(R.drawable.expand_arrow_bg_expanded)
                view.setColorFilter(
                    ContextCompat.getColor(view.context, R.color.expand_arrow_tint),
                    PorterDuff.Mode.SRC_ATOP
                )
                view.animate().rotation(180.0f).setDuration(200L).start()
                return
            }
            view.setBackgroundResource(R.drawable.expand_arrow_bg)
            view.setColorFilter(null)
            view.animate().rotation(0.0f).setDuration(200L).start()
        }
    }
}
