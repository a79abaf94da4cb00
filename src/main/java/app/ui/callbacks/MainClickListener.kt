/*
 * Handles clicks on several main-screen controls, with the action chosen by the index given at
 * construction. Index 0 opens a ChoiceDialog whose result goes to MainResultCallback index 4.
 * Index 1 and any unknown index flip the stored isVibrate flag. Index 2 opens premium when online,
 * and index 3 dismisses the exit dialog and exits the app.
 */
package app.ui.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import app.compass.ui.ChoiceDialog
import app.geo.GeneralUtils
import app.geo.Utils2
import app.runner.SwitchRunnable
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class MainClickListener(private val activity: MainActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val a = activity
        when (index) {
            0 -> {
                val dialog = ChoiceDialog(a, a.tinyDb)
                dialog.listener = MainResultCallback(a, 4)
                dialog.show()
            }
            1 -> {
                // isVibrate defaults to true, so the first tap on a fresh install stores false and
                // then refreshes the icon.
                val newVal = !a.tinyDb.getBoolean("isVibrate", true)
                a.tinyDb.putBoolean("isVibrate", newVal)
                a.updateVibrateIcon()
            }
            2 -> {
                FirebaseEvents(a.tinyDb.getBoolean("open_first")).eventHomePremiumButtonClicked()
                // Block repeated taps for half a second
                val looper = Looper.myLooper()
                // Looper.myLooper returns null off a looper thread; in that case the view stays
                // clickable and nothing is posted.
                if (looper != null) {
                    v.isClickable = false
                    Handler(looper).postDelayed(SwitchRunnable(2, v), 500L)
                }
                if (GeneralUtils.isNetworkAvailable(a)) {
                    a.openPremium()
                } else {
                    Utils2.showToast(a, a.getString(R.string.no_internet))
                }
            }
            3 -> {
                // exitDialog may be null, in which case only exitApp runs.
                a.exitDialog?.dismiss()
                a.exitApp()
            }
            else -> {
                val newVal = !a.tinyDb.getBoolean("isVibrate", true)
                a.tinyDb.putBoolean("isVibrate", newVal)
                a.updateVibrateIcon()
            }
        }
    }
}
