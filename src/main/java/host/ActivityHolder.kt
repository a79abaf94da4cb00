package host

import android.app.Activity
import android.app.Dialog
import android.view.View
import kotlinx.coroutines.Job
import qibla.compass.finddirection.hijricalendar.R

/**
 * The compass calibration guide (dailog_calibration) that MainActivity.showLocationDialog shows.
 * job is the accuracy observer started for it; binding holds the guide's pager (labelView).
 */
class ActivityHolder(val activity: Activity) : Dialog(activity) {
    val host: Activity get() = activity
    var binding: Any? = null
    var job: Job? = null

    init {
        setContentView(R.layout.dailog_calibration)
        binding = app.ui.binding.MultiLayoutBinding(findViewById(R.id.calibrationRoot), findViewById(R.id.btn_ok),
            findViewById(R.id.btn_dontshow), findViewById(R.id.viewPager), 7)
        findViewById<View>(R.id.btn_ok).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btn_dontshow).setOnClickListener { dismiss() }
        setOnDismissListener { job?.cancel() }
    }
}
