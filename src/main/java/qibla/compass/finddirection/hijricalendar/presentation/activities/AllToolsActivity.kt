/*
 * Shows a two-column grid of seven tool tiles and opens the matching screen when one is tapped.
 * onCreate inflates the layout and pads it for system bars on API 35 and later. It then fills the
 * view model's duaList with the tiles, shows a banner and copies latitude, longitude and city from
 * the launching intent into fields. The adapter's click lambda matches each tile by its iconRes
 * string, and only the prayer-time and nearby-mosque branches forward those location fields. A
 * span lookup keyed on list position widens two tiles to full width.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdConfigManager
import app.ads.AdLoadingSlot as AdPlacement
import app.azkar.viewmodel.DuasViewModel
import app.geo.AdUtils
import app.geo.PermissionUtils
import app.geo.Utils2
import app.ui.binding.ProgressItemBinding
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.ContentAdapter
import app.ui.callbacks.EdgeToEdgeActivity
import app.ui.callbacks.GridSpacingItemDecoration
import com.belrivio.firebase.utils.TinyDB
import compass.ClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel
import qibla.compass.finddirection.hijricalendar.koinNearby.NearByMosqueActivity as HomeMapActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity as HomeActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity as QiblaCompassActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity as TasbihCounterCompatActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity as AllahNamesCompatActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain as PrayerTimeActivity

class AllToolsActivity : EdgeToEdgeActivity() {

    /**
     * Assigned in onCreate before any view access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ProgressItemBinding
   /**
    * Koin supplies the view model; onCreate replaces its duaList with the tool tiles on every
    * creation, including after recreation.
    */
   val tools: DuasViewModel by viewModel()
   /**
    * Lazy, so TinyDB is created only when first read, which in this file is the premium log in
    * onCreate.
    */
   private val sharedPreferences by lazy() { TinyDB(this) }
    /**
     * Location passed in by the caller; it stays 0.0 (and city stays empty) until onCreate reads
     * the intent extras, then goes unchanged to the prayer-time and mosque screens.
     */
    var latitude = 0.0
    var longitude = 0.0
    var city =""
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Order matters: the binding must be inflated and set as content before the inset code touches
     * binding.icon and binding.root.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionUtils.setup(this)
        binding = ProgressItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Handle Android 15+ system insets properly
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            applySystemBarsPadding(binding.root)
            // Add extra margin for icon button to ensure it's below status bar
            val params = binding.icon.layoutParams as ViewGroup.MarginLayoutParams
            // setMargins replaces all four margins, so any left, right or bottom margin from the
            // layout XML is reset to 0 while the top becomes the status bar height.
            params.setMargins(0, Utils2.getStatusBarHeight(this), 0, 0)
            (binding.icon as ImageView).layoutParams = params
        }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))

        // Logs the "inApp" preference, read as false when it was never stored; the value only goes
        // to the log and does not change this screen.
        Utils2.logErrorWithKey("CHECK_PREMIUM", sharedPreferences.getBoolean("inApp", false).toString())

        // Each iconRes string is the key the click handler matches on, and the list order drives the
        // span lookup below. Keep all three in step when adding or moving a tool.
        tools.duaList = listOf<ListItemModel>(
            ListItemModel(
                -1,
                iconRes = "ic_tool_tasbih_counter",
                title = getString(R.string.tasbih_counter),
                subtitle = R.string.tasbih_counter_content,
                accentRes = R.color.tool_tasbih
            ),
            ListItemModel(
                -1,
                iconRes = "ic_tool_dua_azkar",
                title = getString(R.string.dua_azkar),
                subtitle = R.string.add_1m_dua_azkar,
                accentRes = R.color.tool_dua
            ),
            ListItemModel(
                -1,
                iconRes = "ic_tool_qibla_direction",
                title = getString(R.string.qibla_direction),
                subtitle = R.string.qibla_direction_content,
                accentRes = R.color.tool_qibla
            ),
            ListItemModel(
                -1,
                iconRes = "ic_tool_prayers_time",
                title = getString(R.string.prayers_time),
                subtitle = R.string.prayers_time_content,
                accentRes = R.color.tool_prayer
            ),
            ListItemModel(
                -1,
                iconRes = "ic_tool_calendar",
                title = getString(R.string.calendar),
                subtitle = R.string.calendar_content,
                accentRes = R.color.tool_calendar
            ),
            ListItemModel(
                -1,
                iconRes = "ic_tool_nearby_mosque",
                title = getString(R.string.nearby_mosque),
                subtitle = R.string.nearby_mosque_content,
                accentRes = R.color.tool_mosque
            ),
            ListItemModel(
                -1,
                iconRes = "ic_tool_names_of_allah",
                title = getString(R.string.names_of_allah),
                subtitle = R.string.name_of_allah_content,
                accentRes = R.color.tool_names
            )
        )

        AdUtils.showBanner(this, AdConfigManager.BANNER_CONFIG,
            binding.image, binding.indicator, null, AdPlacement.BANNER)

        // Missing lat/lng extras default to 0.0; a missing city extra makes getStringExtra return
        // null, which the string template turns into the text "null".
        intent?.let { intent ->
            latitude = intent.getDoubleExtra("lat", 0.0)
            longitude = intent.getDoubleExtra("lng", 0.0)
            city = "${intent.getStringExtra("city")}"

        }

        binding.divider.text = getString(R.string.tools)

        binding.icon.setOnClickListener(ClickHandler(2, this))

        // Forces the background to white in code, replacing whatever background the layout sets.
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        // The tasbeeh view in this layout is hidden on this screen.
        binding.icTasbeeh.visibility = View.GONE

        // Clicks dispatch on model.iconRes, not on list position. Only the prayer time and mosque
        // screens receive location.
        val content = ContentAdapter(tools.duaList,{ item ->

            item.let { model ->

                when (model.iconRes) {


                    "ic_tool_tasbih_counter" -> {

                        startActivity(
                            Intent(
                                this,
                                TasbihCounterCompatActivity::class.java
                            )
                        )


                    }

                    "ic_tool_dua_azkar" -> {

                        startActivity(
                            Intent(
                                this,
                                HomeActivity::class.java
                            )
                        )




                    }

                    "ic_tool_qibla_direction" -> {



                        startActivity(
                            Intent(
                                this,
                                QiblaCompassActivity::class.java
                            )
                        )



                    }

                    "ic_tool_prayers_time" -> {

                        // Forwards location under the same "lat", "lng" and "city" keys this
                        // activity read, so the values pass straight through; with no caller
                        // location the prayer screen receives 0.0, 0.0.
                        startActivity(

                            Intent(this,

                                PrayerTimeActivity::class.java).putExtra("lat", latitude)
                                .putExtra("lng",longitude)
                                .putExtra("city", "${city}")
                        )




                    }

                    "ic_tool_calendar" -> {


                        startActivity(
                            Intent(
                                this,
                                CalendarActivity::class.java
                            )
                        )



                    }

                    "ic_tool_nearby_mosque" -> {

                        // Sends the same three extras as the prayer-time branch, so the mosque
                        // screen gets identical location data.
                        startActivity(
                            Intent(this, HomeMapActivity::class.java).putExtra("lat", latitude).putExtra("lng", longitude).putExtra("city", "${city}")
                        )

                    }

                    "ic_tool_names_of_allah" -> {


                         startActivity(Intent(this,
                           AllahNamesCompatActivity::class.java))


                    }

                    else -> {
                        // Reached only when a tile's iconRes has no branch above, for instance a
                        // new list entry added without a matching case; the tile then does nothing
                        // beyond this log.
                        Utils2.logErrorWithKey("JANE_DOE", "$item")
                    }

                }
            }
        })


        // Two columns: each tile takes one span unless the lookup below widens it.
        binding.title.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions 4 (calendar) and 6 (names of Allah) span both columns. Traced for
                    // the seven tiles, the rows are 0–1, 2–3, then 4 alone. Next comes 5 alone in
                    // one column, because 6 needs two spans and wraps, and then 6. Moving a tile
                    // changes which one is widened.
                    return if (position == 4 || position == 6) 2 else 1
                }
            }
        }
        binding.title.addItemDecoration(
            GridSpacingItemDecoration(
                this
            )
        )
        binding.title.adapter = content


    }


}
