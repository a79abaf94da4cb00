/*
 * Shows one of two fixed-width dialogs with a transparent window background that cannot be
 * cancelled, chosen by the constructor that built it: a theme chooser for MainActivity, or a text
 * card for another AppCompatActivity. The fragment form only adds a back-press hook. The mode
 * field decides the branch in both onCreate and onBackPressed, and host holds the activity or
 * fragment that those branches cast back to its type.
 */
package app.compass.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.manager.SwitchingClickListener
import app.geo.GeneralUtils
import app.location.PrayerSettingsFragment
import app.ui.binding.CardTextBinding
import app.ui.binding.MultiLayoutBinding
import compass.ClickHandler
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class ThemeDialog : Dialog {

    /**
     * 0 comes from the MainActivity constructor, 1 from the AppCompatActivity one and 2 from the
     * fragment one; each branch casts host to the matching type.
     */
    val mode: Int
    val host: Any

    constructor(activity: MainActivity) : super(activity) {
        this.mode = 0
        this.host = activity
    }

    companion object {
        /**
         * Set true when a mode 1 dialog is created; nothing here resets it.
         */
        @JvmField
        var isShown = false
    }

    constructor(activity: AppCompatActivity) : super(activity) {
        this.mode = 1
        this.host = activity
    }

    constructor(fragment: PrayerSettingsFragment, activity: AppCompatActivity, themeResId: Int) : super(activity, themeResId) {
        this.mode = 2
        this.host = fragment
    }

    public override fun onBackPressed() {
        when (mode) {
            // Only mode 2 calls showBackInterstitialAd on the fragment, and it does so before the
            // default back handling.
            2 -> {
                (host as PrayerSettingsFragment).showBackInterstitialAd()
                super.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        when (mode) {
            0 -> {
                super.onCreate(savedInstanceState)
                // The window feature is requested after super.onCreate but before setContentView,
                // the order Android requires.
                this.getWindow()?.requestFeature(1)
                val inflater = this.getLayoutInflater()
                val multiLayoutBinding = MultiLayoutBinding.inflateTheme(inflater, null, false)

                val rootView = multiLayoutBinding.getRoot()
                this.setContentView(rootView)
                val mainActivity = this.host as MainActivity
                GeneralUtils.setDialogWidth(this, mainActivity)
                this.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
                this.setCancelable(false)

                val sharedPreferences = mainActivity.getSharedPreferences("Theme", 0)

                // A missing ThemeName reads as systemdefault; any unlisted value leaves every
                // option unchecked.
                when (sharedPreferences.getString("ThemeName", "systemdefault")) {
                    "darkmode" -> multiLayoutBinding.darkMode.setChecked(true)
                    "systemdefault" -> multiLayoutBinding.systemTheme.setChecked(true)
                    "lightmode" -> multiLayoutBinding.lightMode.setChecked(true)
                }

                multiLayoutBinding.buttonLater.setOnClickListener(SwitchingClickListener(6, multiLayoutBinding, this))
                multiLayoutBinding.textLater.setOnClickListener(ClickHandler(4, this))
            }
            1 -> {
                super.onCreate(savedInstanceState)
                isShown = true
                this.requestWindowFeature(1)
                val layoutInflater = this.getLayoutInflater()
                val cardBinding = CardTextBinding.inflate(layoutInflater, null, false)

                val rootView = cardBinding.getRoot()
                this.setContentView(rootView)
                val activity = this.host as AppCompatActivity
                GeneralUtils.setDialogWidth(this, activity)
                this.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
                this.setCancelable(false)
                cardBinding.buttonPositive.setOnClickListener(ClickHandler(7, this))
                // Mode 2 falls to the else branch, which sets no content of its own in onCreate.
                this.setOnDismissListener(DismissHandler(0))
            }
            else -> super.onCreate(savedInstanceState)
        }
    }
}
