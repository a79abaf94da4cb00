/*
 * Packs the splash screen's separate actions into one function object that the activity can call
 * directly or hand to runNext, picking the action by kind. Kind 0 answers a question, while every
 * other kind acts on the activity; any kind outside 0 to 9, such as the 10 passed by
 * runNativeWatch, falls to navigateNext(false).
 */
package app.splash.phase

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.geo.GeneralUtils
import app.geo.Utils2
import app.logging.AppLogger
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

/**
 * One splash action selected by [kind]. Kind 0 returns whether this is the first launch
 * (`is_splash_shown` not yet set); every other kind performs its action and returns Unit.
 */
internal class SplashStep(private val activity: SplashActivity, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        val a = activity
        when (kind) {
            0 -> {
                return !a.tinyDB.getBoolean(
                    "is_splash_shown",
                    false
                )
            }
            // isGetStartedClicked is set before startLoading and continueSplash run, so both
            // already see it as true; the button and terms text are hidden and the progress shown
            // first.
            1 -> {
                FirebaseEvents(a.tinyDB.getBoolean("open_first"))
                    .eventGetStartedButtonClicked()
                a.splashViewModel.newFirebaseEvents.logFoEvent("fo_splash_get_started_clicked")

                a.isGetStartedClicked = true
                a.binding.btnGetStarted.setVisibility(View.GONE)
                a.binding.progress.setVisibility(View.VISIBLE)
                a.binding.descriptionTermsConditionsPrivacyPolicy.setVisibility(View.GONE)
                a.startLoading()
                a.continueSplash()
            }
            2 -> GeneralUtils.openUrl(a)
            // Any Exception from reading the string or starting the view intent, such as no
            // installed app able to open it, is caught and shown as a toast instead of ending the
            // splash.
            3 -> {
                try {
                    val url: String = a.getResources().getString(
                        R.string.policy

                        )
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setData(Uri.parse(url))
                    a.startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(a, "Unable to open link", Toast.LENGTH_SHORT).show()
                    AppLogger.errorLog(e.message.toString())
                }
            }
            // Kind 4 is the only kind that calls navigateNext with true; kinds 6, 7 and every
            // unlisted kind pass false.
            4 -> a.navigateNext(
                true
            )

            5 -> a.startLoading()
            6 -> a.navigateNext(
                false
            )

            7 -> a.navigateNext(
                false
            )

            // Shows the paywall over the splash: the same views are swapped as for Get Started,
            // selectedIndex is set to 1 before the launch, and OldPremiumActivity is started
            // through paywallLauncher with from_splash_inapp set to true.
            8 -> {

                Utils2.logErrorWithKey("NEW_INAPP", "showing onboarding paywall")
                a.binding.btnGetStarted.setVisibility(View.GONE)
                a.binding.descriptionTermsConditionsPrivacyPolicy.setVisibility(View.GONE)
                a.binding.progress.setVisibility(View.VISIBLE)
                a.appDataRepository.selectedIndex = 1
                Utils2.logEvent(
                    "new_inapp_country_paywall_display",
                    "new_inapp_country_paywall_display"
                )

                a.paywallLauncher.launch(Intent(a, OldPremiumActivity::class.java).putExtra("from_splash_inapp", true)
                )

            }
            9 -> a.onSplashComplete()

            else -> a.navigateNext(
                false
            )
        }
        return Unit
    }
}
