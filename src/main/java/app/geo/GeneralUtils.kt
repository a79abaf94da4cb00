package app.geo

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.RemoteException
import android.view.WindowManager
import android.widget.Toast
import androidx.core.net.toUri
import app.ui.callbacks.EdgeToEdgeActivity
import app.ads.manager.AppDataRepository
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

object GeneralUtils {
    fun sendFeedbackEmail(repository: AppDataRepository, context: MainActivity) {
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
        // Restricts handling to the Gmail package instead of any mail app.
        i.setPackage("com.google.android.gm")
        context.startActivity(
            Intent.createChooser(
                i, "Send mail"
            )
        )
    }

    fun openUrl(context: Context) {
        try {
            // Any failure to open the link, such as no app to handle it, ends in a toast instead
            // of a crash.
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



    fun showUpdatePlayServicesDialog(activity: EdgeToEdgeActivity) {
        val builder = v1.r_2(activity)
        val params = builder.b_3 as j.b_2
        params.d = "Update Google Play Services"
        params.f = "This Application Want To Update Your Google Play Services App"
        params.k = false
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

    fun createMarkerIcon(context: Context, markerIconId: Int): e3.a_2 {
        val drawable: Drawable? = H.a_2.b(context, markerIconId)
        // The !! throws if the resource cannot be loaded. Bounds at the intrinsic size make the
        // drawing fill the bitmap exactly, and a drawable with no intrinsic size makes
        // createBitmap throw.
        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        K2.C_2.i(bitmap, "image must not be null")
        // Turns the bitmap into a marker descriptor through the maps remote factory.
        try {
            val factory = I5.a_2.a
            K2.C_2.i(factory, "IBitmapDescriptorFactory is not initialized")
            val remoteFactory = factory as Z2.f_2
            val request = remoteFactory.L()
            Z2.e_2.a(request, bitmap)
            val reply = remoteFactory.K(request, 6)
            val wrapper = R2.b_2.L(reply.readStrongBinder())
            // The reply parcel is recycled only after the binder has been read from it.
            reply.recycle()
            return e3.a_2(wrapper, 1)
        } catch (e: RemoteException) {
            // A RemoteException is rethrown wrapped, so callers never get a partial descriptor.
            throw C8.a_2(e)
        }
    }

    fun Dialog.setDialogWidth(activity: Activity) {
        // 90% of the window width, e.g. 1080 → 972, with the height wrapping content.
        val alertWidth = ((AppUtils.getWindowBounds(activity).width()) * 0.9).toInt()
        if (window != null) {
            window!!.setLayout(alertWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * True when the timestamp falls on today's day, month and year in the default time zone. The
     * same day number in another month is false.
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

    /**
     * At most one fraction digit and no trailing zero: 12.36 → "12.4", 12.0 → "12".
     */
    val decimalFormat = DecimalFormat("###.#")

    fun readJsonAsset(activity: Activity, name: String): JSONArray? {
        try {
            val `is` = activity.assets.open(name)
            // The buffer is sized from available(). Any failure, including malformed JSON, returns
            // null.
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
     * True only for cellular, Wi-Fi or Ethernet transports. A null context, no active network or
     * other transports all give false, and actual internet reachability is not checked.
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

}
