/*
 * Collects app-wide helpers for feedback mail, store links, a Play Services update dialog, map
 * marker icons, dialog sizing, calendar-day comparison, asset JSON reading, network checks and
 * distances. lastCheckTime and isCheckScheduled are mutable fields shared through the object.
 * decimalFormat is one formatter shared as a static field.
 */
package app.geo

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.net.toUri
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import qibla.compass.finddirection.hijricalendar.R

object GeneralUtils {
    /**
     * The send intent is addressed to developer_email_address, with the subject "Feedback: " plus
     * app_name, and is pinned to the Gmail package. Exceptions from startActivity reach the
     * caller.
     */
    fun sendFeedbackEmail(repository: Any?, context: Activity) {
        val i = android.content.Intent(android.content.Intent.ACTION_SEND)
        i.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(context.resources.getString(R.string.developer_email_address))
        )
        i.putExtra(
            Intent.EXTRA_SUBJECT,
            "Feedback: " + context.resources.getString(R.string.app_name)
        )
        i.type = "text/plain"
        i.setPackage("com.google.android.gm")
        context.startActivity(
            Intent.createChooser(
                i, "Send mail"
            )
        )
    }

    /**
     * Opens the play_store_link string with ACTION_VIEW. A failure is printed and shown as a short
     * toast rather than thrown.
     */
    fun openUrl(context: Context) {
        try {
            val url = context.resources.getString(R.string.play_store_link)
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show()
        }
    }



    fun showUpdatePlayServicesDialog(activity: Activity) {
        val builder = v1.r_2(activity)
        val params = builder.b_3 as j.b_2
        params.d = "Update Google Play Services"
        params.f = "This Application Want To Update Your Google Play Services App"
        params.k = false
        // The market: scheme is tried first, and the web store page only if no activity handles
        // it. The dialog is dismissed in every case.
        builder.f("Update") { dialog, _ ->
            try {
                val marketIntent = Intent(
                    "android.intent.action.VIEW",
                    "market://details?id=com.google.android.gms".toUri()
                )
                activity.startActivity(marketIntent)
            } catch (e2: ActivityNotFoundException) {
                try {
                    val otherIntent = Intent(
                        "android.intent.action.VIEW",
                        "http://play.google.com/store/apps/details?id=com.google.android.gms".toUri()
                    )
                    activity.startActivity(otherIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            dialog.dismiss()
        }
        builder.b().show()
    }

    /**
     * A null drawable throws at the !!. A drawable without an intrinsic size (-1) makes
     * createBitmap throw.
     */
    fun createMarkerIcon(context: Context, markerIconId: Int): BitmapDescriptor {
        val drawable: Drawable? = H.a_2.b(context, markerIconId)
        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        // Turns the bitmap into a marker descriptor through the maps factory, which throws while
        // maps is not initialized.
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun setDialogWidth(dialog: Dialog, activity: Activity) {
        // Example: a window 1080 px wide gives 1080 * 0.9 = 972.0, truncated to 972 px. Nothing is
        // set if the dialog has no window.
        val alertWidth = ((AppUtils.getWindowBounds(activity).width()) * 0.9).toInt()
        if (dialog.window != null) {
            dialog.window!!.setLayout(alertWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Both times are formatted in the default time zone and compared by day, month and year, so
     * two instants on either side of local midnight count as different days.
     */
    fun isSameDay(oldDate: Long): Boolean {

        val sdf = SimpleDateFormat("dd MM yyyy", Locale.UK)

        @Suppress("NAME_SHADOWING")
        val oldDate = sdf.format(oldDate)
        val old = oldDate.split(" ").toTypedArray()

        val sdf2 = SimpleDateFormat("dd MM yyyy", Locale.UK)
        val today = sdf2.format(System.currentTimeMillis())
        val new = today.split(" ").toTypedArray()

        return (new[2] == old[2] &&
                new[1] == old[1] &&
                new[0] == old[0])
    }

    @JvmField
    val decimalFormat = DecimalFormat("###.#")

    /**
     * Reads available() bytes with a single read, then parses them as UTF-8 JSON; any I/O or parse
     * error prints and returns null.
     */
    fun readJsonAsset(activity: Activity, name: String): JSONArray? {
        try {
            val `is` = activity.assets.open(name)
            val buffer = ByteArray(`is`.available())
            `is`.read(buffer)
            `is`.close()

            val json = String(buffer, StandardCharsets.UTF_8)
            val jsonDataArray = JSONArray(json)
            return jsonDataArray
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Only the active network's transports count. Cellular is checked first, then Wi-Fi, then
     * Ethernet, each returning true after passing its name to w9.c_2.a.f. A null context, no
     * capabilities or any other transport returns false.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        context?.let {
            val cm = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val actNw = cm.getNetworkCapabilities(network)
            if (actNw != null) {
                when {
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        w9.c_2.a.f("NetworkCapabilities.TRANSPORT_CELLULAR")
                        return true
                    }

                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        w9.c_2.a.f("NetworkCapabilities.TRANSPORT_WIFI")
                        return true
                    }

                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        w9.c_2.a.f("NetworkCapabilities.TRANSPORT_ETHERNET")
                        return true
                    }

                    else -> return false
                }
            }
        }
        return false
    }

    var lastCheckTime = 0L
    var isCheckScheduled = false

    /** The distance in metres between two points on the WGS84 ellipsoid. */
    fun googleDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        // distanceBetween writes the distance in metres into results[0], so a one-element array is
        // enough.
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0]
    }

    fun isLocationAvailable(context: Context): Boolean = PermissionUtils.isLocationAvailable(context)

    fun setupActivity(activity: ComponentActivity) = PermissionUtils.applyEdgeToEdge(activity)

}
