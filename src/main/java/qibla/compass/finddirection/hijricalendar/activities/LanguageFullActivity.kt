/*
 * Shows the full list of app languages with the saved one marked, and may show a native ad under
 * the list. attachBaseContext wraps the base context in a configuration for the language saved
 * under "Locale.Helper.Selected.Language", falling back to the device language, so this screen's
 * resources load in that language before onCreate reads them. onCreate pairs appLanguages with
 * appLangCode by index, finds the saved code's position and hands the list to LanguageAdapter. The
 * OK button and back press both finish the activity, and the ad appears only when remote config
 * allows it, the "inApp" flag is false and the ad manager already holds a loaded native ad.
 */
package qibla.compass.finddirection.hijricalendar.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import adapters.LanguageAdapter
import nativeads.NativeAdLoader
import remoteconfig.RemoteConfigHolder
import storage.PrefsStore

import java.util.ArrayList
import java.util.Locale

import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.classes.BannerRemoteConfig
import qibla.compass.finddirection.hijricalendar.classes.RemoteModel
import qibla.compass.finddirection.hijricalendar.databinding.ActivityLanguageFullBinding
import qibla.compass.finddirection.hijricalendar.utils.Language

import theme.ThemeHelper

class LanguageFullActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLanguageFullBinding
    private lateinit var appLanguages: Array<String>
    private lateinit var appLangCode: Array<String>
    private lateinit var localizationAdapter: LanguageAdapter
    /**
     * Built on first access with no synchronization, using this activity as its context.
     */
    private val tinyDBLazy: Lazy<PrefsStore> = lazy(LazyThreadSafetyMode.NONE) { PrefsStore(this) }
    /**
     * Position of the saved language in appLangCode; it stays 0 when no code matches, for example
     * a saved "xx" that is not in the array.
     */
    private var selectedIndex = 0
    private var selectedLanguage: String = "en"
    private var currentLanguage: String = "en"


    private val configLazy: Lazy<RemoteConfigHolder> =
        lazy(LazyThreadSafetyMode.NONE) { RemoteConfigHolder.getInstance() }

    /**
     * Returns a context whose configuration carries only the given locale; a null context gives
     * null, and a null language throws at the non-null assertion.
     */
    private fun setLocale(context: Context?, language: String?): Context? {
        val configuration = Configuration()
        configuration.setLocale(Locale.forLanguageTag(language!!))
        return context?.createConfigurationContext(configuration)
    }


    override fun attachBaseContext(newBase: Context?) {
        // Reads the saved language through a new PrefsStore on newBase, because the activity's own
        // base context is set only by this call; a null newBase falls back to the device language.
        super.attachBaseContext(setLocale(newBase, newBase?.let { PrefsStore(it).getString("Locale.Helper.Selected.Language", Locale.getDefault().language) } ?: Locale.getDefault().language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTo(this)
        binding = ActivityLanguageFullBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The two arrays are used as parallel lists, so appLangCode must be at least as long as
        // appLanguages or the loop below throws.
        appLanguages = resources.getStringArray(R.array.appLanguages)
        appLangCode = resources.getStringArray(R.array.appLangCode)
        selectedLanguage = tinyDBLazy.value.getString(
            "Locale.Helper.Selected.Language",
            Locale.getDefault().language,
        )
        currentLanguage = selectedLanguage
        val languageList = ArrayList<Language>()

        for (i in appLanguages.indices) {
            // The match ignores case, so a saved "EN" selects "en"; if a code appears twice, the
            // last match wins.
            if (selectedLanguage.equals(appLangCode[i], ignoreCase = true)) {
                selectedIndex = i
            }

            languageList.add(Language(appLanguages[i], appLangCode[i], "online"))
        }

        localizationAdapter =
            LanguageAdapter(this@LanguageFullActivity, languageList, languageList, selectedLanguage)
        binding.rvLangFull.layoutManager =
            LinearLayoutManager(this)
        binding.rvLangFull.adapter = localizationAdapter

        // Scrolls only when the saved language is past index 4, and lands one row above it, for
        // example index 10 scrolls to position 9.
        if (selectedIndex > 4) {
            binding.rvLangFull.scrollToPosition(selectedIndex.minus(1))
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@LanguageFullActivity.finish()
                }
            },
        )


        val adUnit: BannerRemoteConfig? = configLazy.value.getBannerConfig()
        val languageFullNative: RemoteModel? = adUnit?.languageFull_Native
        // A missing remote entry counts as allowed, so the ad is hidden only when config sets show
        // to false or "inApp" is true.
        if ((languageFullNative == null || languageFullNative.show) && !tinyDBLazy.value.getBoolean(
                "inApp",
                false
            )
        ) {
            // With no loaded native ad nothing runs here and the container keeps its layout
            // visibility.
            configLazy.value.adManager.nativeAd
                ?.let { nativeAd ->
                    try {
                        // Skips filling the views once the activity is destroyed.
                        if (!this.isDestroyed) {
                            configLazy.value.adManager.markShown("LangNative")
                            NativeAdLoader.populateNativeAdView(nativeAd, binding.nativeAdmobContainer)
                            tinyDBLazy.value.putBoolean("FULL_LANG_SCREEN_CHECK", true)
                            binding.nativeAdmobContainer.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.nativeAdmobContainer.visibility = View.GONE
                    }


                }
        } else {
            binding.nativeAdmobContainer.visibility = View.GONE
        }
        // Goes through the dispatcher so the OK button runs the same finish callback as a back
        // press.
        binding.btnOk.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

}
