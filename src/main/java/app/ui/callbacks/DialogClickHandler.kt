/*
 * Handles dialog clicks, with the behavior chosen by kind and the target cast to the type that
 * kind expects. Kind 0 zeroes the tasbeeh counter on a TasbeehActivity's view model, then runs
 * TasbeehCountResetter on the IO dispatcher. Kind 1 records the clicked index in an AtomicInteger.
 * Kind 2 opens the Play store listing for Google Play services from an Activity, and any other
 * kind opens system location settings from a NearByMosqueActivity. If kind and target do not
 * match, a ClassCastException is thrown at click time.
 */
package app.ui.callbacks

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.koinNearby.NearByMosqueActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity
import app.azkar.viewmodel.TasbeehCountResetter
import java.util.concurrent.atomic.AtomicInteger

class DialogClickHandler(
    val kind: Int,
    val target: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val target = this.target
        when (kind) {
            0 -> {
                // Reset the tasbeeh count
                val viewModel = (target as TasbeehActivity).viewModel
                val counter = viewModel.tasbeehCounter
                counter.count = 0
                counter.update()
                // The reset runs in viewModelScope, so it is cancelled if the view model is
                // cleared before it finishes.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = { TasbeehCountResetter(viewModel).run() })
            }

            1 -> {
                val selectedGestureIndex = target as AtomicInteger
                // For single-choice lists, which is the chosen item index. For plain buttons it is
                // a negative button constant, so the stored value can be negative.
                selectedGestureIndex.set(which)
            }

            2 -> {
                val activity = target as android.app.Activity
                // Both attempts use request code 1, so the activity sees requestCode 1 whichever
                // intent opened.
                try {
                    activity.startActivityForResult(
                        Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.gms")),
                        1
                    )
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: open the store page in a browser instead
                    activity.startActivityForResult(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")
                        ),
                        1
                    )
                }
            }

            else -> {
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                (target as NearByMosqueActivity).startActivity(intent)
            }
        }
    }
}
