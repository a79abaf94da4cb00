/*
 * Shows a full-screen language picker that lists every entry of the languages and lang_code string
 * arrays in a RecyclerView and marks the one stored under the shared locale key. attachBaseContext
 * reads that same TinyDB key before onCreate runs, so the screen's own strings come out in the
 * stored language or, failing that, the device's. onCreate builds the view binding by hand. For
 * users who have not purchased, it hands two containers to the native ad slot; for purchasers it
 * hides them. showSplashAd picks one of two interstitial slots from TinyDB flags and sets
 * splash_ad_shown when neither the home extra nor that flag is set.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import app.ui.binding.AvatarListBinding
import app.ui.binding.ShimmerItemBinding
import app.ads.manager.MultiTypeAdapter
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.FunctionObserver
import app.ui.callbacks.LanguageFullCallback
import app.ui.callbacks.LanguageFullVisibilityCallback
import app.ui.callbacks.UnitInvoker
import app.remote.config.SettingsViewModel
import compass.ClickHandler
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.belrivio.firebase.utils.TinyDB
import app.ads.AdConfigManager
import app.ads.AdLoadingSlot
import app.geo.AdUtils
import app.geo.PermissionUtils
import app.geo.Utils2 as ScreenUtils
import androidx.viewbinding.ViewBindings as ViewBindingUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.utils.Language
import java.util.Locale

class LanguageFullActivity : BaseActivity() {

    companion object {
        /**
         * Position used for selectedIndex until a stored language code matches an entry in
         * appLangCode.
         */
        const val DEFAULT_INDEX = 0
    }

    val tinyDB: TinyDB by inject()
    /**
     * Replaced in onCreate by the stored code or the device language, so "en" only holds before
     * that point.
     */
    var language: String = "en"
    /**
     * Names and codes are paired by index: onCreate reads appLangCode[i] for each index of
     * appLanguages, so lang_code needs at least as many entries as languages.
     */
    lateinit var appLanguages: Array<String>
    lateinit var appLangCode: Array<String>
    lateinit var localizationAdapter: MultiTypeAdapter
    /**
     * Holds the stored code only when one was explicitly saved; it stays empty when language came
     * from the device default.
     */
    var savedLanguage: String = ""
    var selectedIndex: Int = DEFAULT_INDEX

    /**
     * Assigned once in onCreate, which throws instead of continuing if any required view is
     * missing.
     */
    var binding: AvatarListBinding? = null

    val viewModel: SettingsViewModel by viewModel()

    /**
     * Runs before onCreate, so the lazily injected tinyDB is first resolved here; the returned
     * context carries the stored locale, and a null newBase passes null on to the superclass.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        // Example: a stored "ar" yields the Arabic locale; with nothing stored, the device's
        // language code is used, so the screen follows the system language.
        val lang =
            Locale.forLanguageTag(
                tinyDB.getString(
                    "Locale.Helper.Selected.Language",
                    Locale.getDefault().language
                )
            )
        config.setLocale(lang)
        val context = newBase?.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionUtils.setupActivity(this)

        // Inflate the layout and look up every required child view
        val view = layoutInflater.inflate(R.layout.activity_language_full, null, false)
        // Each lookup sets this before calling findChildViewById, so the exception below names the
        // first view that was absent.
        var missingId = 0
        // A null lookup returns null from run, which falls through to the elvis throw; some views
        // are only checked for presence and are not passed on.
        val newBinding = run {
            missingId = R.id.languageHeader
            val header = ViewBindingUtils.findChildViewById(view, missingId) as FrameLayout? ?: return@run null
            missingId = R.id.language_full_view_01c7
            ViewBindingUtils.findChildViewById(view, missingId) as LottieAnimationView? ?: return@run null
            missingId = R.id.statusBarSpace
            val avatar = ViewBindingUtils.findChildViewById<View>(view, missingId) ?: return@run null
            missingId = R.id.language_full_view_022e
            ViewBindingUtils.findChildViewById(view, missingId) as LinearLayout? ?: return@run null
            missingId = R.id.languageBadge
            val badge = ViewBindingUtils.findChildViewById(view, missingId) as ImageView? ?: return@run null
            missingId = R.id.adsLayout
            ViewBindingUtils.findChildViewById(view, missingId) as FrameLayout? ?: return@run null
            missingId = R.id.relativeLayoutMainNative
            val footer = ViewBindingUtils.findChildViewById(view, missingId) as RelativeLayout? ?: return@run null
            missingId = R.id.languageList
            val progress = ViewBindingUtils.findChildViewById(view, missingId) as RecyclerView? ?: return@run null
            missingId = R.id.shimmerView
            val extraView = ViewBindingUtils.findChildViewById<View>(view, missingId) ?: return@run null
            // The shimmer child is wrapped in its own binding rather than passed as a raw view.
            val extra = ShimmerItemBinding.bind(extraView)
            missingId = R.id.main_text_view_04ad
            ViewBindingUtils.findChildViewById(view, missingId) as TextView? ?: return@run null
            missingId = R.id.language_full_view_04e3
            ViewBindingUtils.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run null
            missingId = R.id.bannerFrame
            val tag = ViewBindingUtils.findChildViewById(view, missingId) as FrameLayout? ?: return@run null
            missingId = R.id.languageLabel
            val label = ViewBindingUtils.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run null
            // Unchecked cast: the root of activity_language_full must be a ConstraintLayout.
            val root = view as ConstraintLayout
            AvatarListBinding(root, header, avatar, badge, footer, progress, extra, tag, label)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        binding = newBinding
        setContentView(view)

        // Only above API 34 does the root get system-bar padding and dataContainer get the status
        // bar's height.
        if (Build.VERSION.SDK_INT > 34) {
            binding?.root?.let { applySystemBarsPadding(it) }
            binding?.dataContainer?.layoutParams?.height = ScreenUtils.getStatusBarHeight(this)
        }

        // Only logged here; showSplashAd reads the same extra again.
        val isFromHome = intent.getBooleanExtra("is_coming_from_home", false)
        println("goToLanguageScreen-> onCreate $isFromHome")

        (binding?.startIcon as ShimmerItemBinding?)?.shimmerRoot?.visibility = View.GONE

        // Purchase state is read once here; later changes reach the screen through the inAppLive
        // and premiumState observers registered below.
        if (viewModel.dataRepo.isInAppPurchased()) {
            binding?.emptyMessage?.visibility = View.GONE
            binding?.statusContainer?.visibility = View.GONE
        } else {
            // Both ad containers go to AdUtils as first and second choice for the language native
            // slot at LARGE size.
            AdUtils.showBanner(
                lifecycleOwner = this@LanguageFullActivity,
                slot = AdConfigManager.LANGUAGE_NATIVE_AD,
                firstChoice = binding?.emptyMessage as android.view.ViewGroup?,
                secondChoice = binding?.statusContainer as FrameLayout?,
                adSize = AdLoadingSlot.LARGE,
                adCallback = LanguageFullCallback(this, 2)
            )
        }


        // Logged on every onCreate, including when the activity is recreated.
        FirebaseEvents(tinyDB.getBoolean("open_first")).eventLanguageScreenShown()
        viewModel.newFirebaseEvents.logFoEvent("fo_language_screen_shown")
        appLanguages = resources.getStringArray(R.array.languages)
        appLangCode = resources.getStringArray(R.array.lang_code)

        language = tinyDB.getString(
            "Locale.Helper.Selected.Language",
            Locale.getDefault().language
        )

        // An empty default tells an explicitly stored code apart from the device fallback used for
        // language; !! throws if getString returns null.
        val languageCode = tinyDB.getString("Locale.Helper.Selected.Language", "")!!
        Log.d("languageCode -> ", languageCode)
        val searchLan = tinyDB.getString("Locale.Helper.Selected.Language", "")
        // Example: with nothing stored, searchLan is empty and savedLanguage stays empty, even
        // though language holds a device code such as "fr".
        if (searchLan != "") {
            savedLanguage = language
        } else {
            savedLanguage = ""
        }

        val languageList = ArrayList<Language>()
        // Case-insensitive, so a stored "EN" matches "en"; if several codes match, the last one
        // wins, and with no match selectedIndex stays DEFAULT_INDEX.
        for (i in appLanguages.indices) {
            if (language.equals(appLangCode[i], ignoreCase = true)) {
                selectedIndex = i
            }

            // Every entry gets the same fixed third argument, "online".
            languageList.add(Language(appLanguages[i], appLangCode[i], "online"))
        }

        // The same list is passed for both list parameters, along with the active code.
        localizationAdapter = MultiTypeAdapter(
            this@LanguageFullActivity,
            languageList,
            languageList,
            language
        )
        // The summary string is formatted with the number of languages.
        binding?.statusIcon?.text = getString(R.string.select_language_summary, languageList.size)
        (binding?.emptyStateView as RecyclerView?)?.layoutManager = LinearLayoutManager(this)
        (binding?.emptyStateView as RecyclerView?)?.adapter = localizationAdapter

        // Scrolls only when the selection lies beyond index 4; example: selectedIndex 7 scrolls to
        // position 6, one above the selected entry.
        if (selectedIndex > 4) {
            (binding?.emptyStateView as RecyclerView?)?.scrollToPosition(selectedIndex - 1)
        }
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 3)
        )

        // Both observers follow this activity's lifecycle and share one callback class, told apart
        // by indexes 0 and 1.
        viewModel.inAppLive.observe(this, FunctionObserver(0, LanguageFullVisibilityCallback(this, 0)))
        viewModel.dataRepo.premiumState.observe(this, FunctionObserver(0, LanguageFullVisibilityCallback(this, 1)))



        // Click handlers use LanguageFullCallback indexes 0 and 1, while the ad callback uses 2
        // and showSplashAd uses 3.
        binding?.containerView?.setOnClickListener(ClickHandler(0, LanguageFullCallback(this, 0)))
        // Clips the view's drawing to its outline.
        binding?.avatarImageRef?.clipToOutline = true
        binding?.avatarImageRef?.setOnClickListener(ClickHandler(0, LanguageFullCallback(this, 1)))
    }




    /**
     * Both branches call showInterstitialAndFinish and differ only in the UnitInvoker index and in
     * whether splash_ad_shown is written first. Example: a fresh launch with no flags takes the
     * else branch, stores true and uses index 0, so a later call takes the first branch with index
     * 1.
     */
    fun showSplashAd() {
        val onAdClosed = LanguageFullCallback(this, 3)
        val isFromHome = intent.getBooleanExtra("is_coming_from_home", false) // Default value is false
        val isSplashShown = tinyDB.getBoolean("splash_ad_shown", false)
        if (isFromHome || isSplashShown) {
            AdUtils.showInterstitialAndFinish(
                activity = this,
                slot = if (tinyDB.getBoolean(
                        "splash_first_launch",
                    !tinyDB.getBoolean("is_splash_shown", false)
                    )
                ) {
                    AdConfigManager.FO_SPLASH_INTER_AD
                } else {
                    AdConfigManager.SPLASH_INTER_AD
                },
                action = null,
                afterFinish = UnitInvoker(onAdClosed, 1)
            )

        } else {
            // Written before the ad is requested, so the flag is set whether or not the ad shows.
            tinyDB.putBoolean("splash_ad_shown", true)
            AdUtils.showInterstitialAndFinish(
                activity = this,
                slot = if (tinyDB.getBoolean(
                        "splash_first_launch",
                        !tinyDB.getBoolean("is_splash_shown", false)
                    )
                ) {
                    AdConfigManager.FO_SPLASH_INTER_AD
                } else {
                    AdConfigManager.SPLASH_INTER_AD
                },
                action = null,
                afterFinish = UnitInvoker(onAdClosed, 0)
            )

        }

    }



}
