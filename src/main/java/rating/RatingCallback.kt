package rating

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.geo.GeneralUtils
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/**
 * Receives the stars chosen in the rating dialog. The dialog closes and the rating is recorded, so
 * the rate-us entry is hidden. Four or five stars go on to a store review (the in-app review flow
 * when useInAppReview is set); fewer open the feedback email.
 */
class RatingCallback(
    private val activity: MainActivity,
    private val dialog: AlertDialog,
    private val useInAppReview: Boolean,
) : (Int) -> Unit {
    override fun invoke(stars: Int) {
        dialog.dismiss()
        activity.rated = true
        activity.tinyDb.putBoolean("Rating", true)
        activity.binding.navView.btnRateus.visibility = View.GONE
        if (stars >= 4) {
            if (useInAppReview) activity.showRatingPrompt(true) else GeneralUtils.openUrl(activity)
        } else {
            GeneralUtils.sendFeedbackEmail(activity.prefs.dataRepo, activity)
        }
    }
}
