/*
 * Handles two kinds of clicks in MapWebViewActivity: type 0 hands the current page to an external
 * viewer, and any other type acts as the back button.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import app.geo.showToast
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MapWebViewActivity

class MapLinkClickListener(
    private val activity: MapWebViewActivity,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = activity

        when (clickType) {
            0 -> {
                // The link opens only when currentUrl contains the activity's mode string;
                // otherwise the click does nothing.
                if (activity.currentUrl.contains(activity.mode)) {
                    val uri = Uri.parse(activity.currentUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // startActivity throws when no app can handle the ACTION_VIEW intent, and the
                    // catch shows a toast instead of crashing.
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        activity.showToast(activity.getString(R.string.no_app_to_open_link))
                    }
                }
            }

            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
