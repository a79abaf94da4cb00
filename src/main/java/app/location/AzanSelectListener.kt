/*
 * Handles a tap on a downloaded azan row. It unchecks the built-in sound choices, saves this file
 * as the current prayer's azan, starts or stops its preview, and moves the adapter's selection to
 * the tapped row. The flags isPreviewPlaying, isPlaying and isSkipChecked live on the activity and
 * are shared with CounterOptionClickListener.
 */
package app.location

import adapters.ChoiceAdapter
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy
import java.io.File

class AzanSelectListener(
    val viewModel: ChoiceAdapter,
    val activity: CounterActivtiy,
    val position: Int,
    val azanModel: AzanModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.selected = ""

        // Tapping another row while a preview plays clears the flag, so the branch below starts
        // the new file instead of stopping. Tapping the same row again leaves the flag set, so
        // playback stops.
        if (activity.isPreviewPlaying && viewModel.selectedIndex != position) {
            activity.isPreviewPlaying = false
        }

        val model = azanModel
        Log.d("setUpChecksInitails ->", "selectDownloadedAzan $model")
        activity.binding.radioFive.isChecked = false
        activity.binding.radioTwo.isChecked = false
        activity.binding.radioSix.isChecked = false
        activity.binding.radioThree.isChecked = false
        activity.binding.radioFour.isChecked = false

        activity.isPlaying = false
        activity.isSkipChecked = false
        // -100 is saved instead of the codes 0 to 4 used for the built-in options, together with
        // the file's path and name.
        activity.saveAzanChoice(
            activity.prayerIndex,
            -100,
            model.path,
            model.name
        )
        if (activity.ignoredBatteryOptimizationNotifications.contains(
                Build.MANUFACTURER,
                ignoreCase = true)
        ) {
            activity.showSkipDialog()
        }
        activity.setResult(Activity.RESULT_OK)
        if (activity.isPreviewPlaying) {
            activity.isPreviewPlaying = false
            activity.isPlaying = false
            activity.isSkipChecked = false
            activity.releasePlayer()

        } else {
            activity.isPreviewPlaying = true
            activity.isPlaying = false
            activity.isSkipChecked = false
            // model.path must not be null; the !! throws NullPointerException after the choice has
            // already been saved.
            activity.playAzan(
                uri = Uri.fromFile(File(model.path!!))
            )
        }
        viewModel.clearSelection()
        viewModel.selectedIndex = position
        viewModel.selected = ""
        viewModel.notifyItemChanged(position)
    }
}
