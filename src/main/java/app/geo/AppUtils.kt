/*
 * Gathers small Android helpers: measuring an activity's window bounds across platform versions,
 * pausing music by broadcast, sharing text through a chooser, and thin forwards to GeneralUtils
 * and PermissionUtils. getWindowBounds picks one of four measuring paths by SDK level, then passes
 * the rectangle through a_2 and copies its fields into a new Rect.
 */
package app.geo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.media.AudioManager
import android.os.Build
import android.util.Log
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.core.view.WindowInsetsCompat
import c1.a_2
import d1.d_2
import java.lang.reflect.InvocationTargetException
import java.util.Locale

object AppUtils {

    /**
     * API 30 and up asks WindowManager for the current window metrics. API 29 reads the hidden
     * Configuration.windowConfiguration bounds by reflection. API 28 uses d_2.a. Older versions
     * take the display's rect size and may widen it by the navigation bar.
     */
    fun getWindowBounds(activity: Activity): Rect {
        val sdkInt = Build.VERSION.SDK_INT
        val bounds: Rect
        if (sdkInt >= 30) {
            bounds = activity.getSystemService(WindowManager::class.java).currentWindowMetrics.bounds
        } else if (sdkInt >= 29) {
            val tag = d_2.c
            val configuration = activity.resources.configuration
            bounds = try {
                // Any of the four caught reflection failures logs a warning under d_2.c and falls
                // back to d_2.a, as on API 28.
                val windowConfigurationField = Configuration::class.java.getDeclaredField("windowConfiguration")
                windowConfigurationField.isAccessible = true
                val windowConfiguration = windowConfigurationField.get(configuration)
                val rect = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                    .invoke(windowConfiguration) as Rect
                Rect(rect)
            } catch (e: NoSuchFieldException) {
                Log.w(tag, e)
                d_2.a(activity)
            } catch (e: NoSuchMethodException) {
                Log.w(tag, e)
                d_2.a(activity)
            } catch (e: IllegalAccessException) {
                Log.w(tag, e)
                d_2.a(activity)
            } catch (e: InvocationTargetException) {
                Log.w(tag, e)
                d_2.a(activity)
            }
        } else if (sdkInt >= 28) {
            bounds = d_2.a(activity)
        } else {
            bounds = Rect()
            val defaultDisplay = activity.windowManager.defaultDisplay
            defaultDisplay.getRectSize(bounds)
            if (!activity.isInMultiWindowMode) {
                val realSize = Point()
                defaultDisplay.getRealSize(realSize)
                val resources = activity.resources
                // If the platform has no navigation_bar_height dimen, the id is 0 and the height
                // stays 0, so neither edge is extended.
                val navigationBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                var navigationBarHeight = 0
                if (navigationBarId > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(navigationBarId)
                }
                // Extend the bounds by the navigation bar when it lies along the bottom or right edge.
                val extendedBottom = bounds.bottom + navigationBarHeight
                // In portrait, a 1080x1794 rect with a 126 px bar on a 1080x1920 display gives
                // 1794+126 = 1920, so bottom becomes 1920. In landscape, a 1794x1080 rect gives a
                // bottom of 1206, not 1080, but a right of 1920, so right becomes 1920.
                if (extendedBottom == realSize.y) {
                    bounds.bottom = extendedBottom
                } else {
                    val extendedRight = bounds.right + navigationBarHeight
                    if (extendedRight == realSize.x) {
                        bounds.right = extendedRight
                    }
                }
            }
        }

        // Insets are computed as well but do not affect the returned bounds.
        val insetsSdkInt = Build.VERSION.SDK_INT
        val windowInsets = if (insetsSdkInt >= 30) {
            if (insetsSdkInt < 30) {
                throw Exception("Incompatible SDK version")
            }
            WindowInsetsCompat.toWindowInsetsCompat(
                activity.getSystemService(WindowManager::class.java).currentWindowMetrics.windowInsets
            )
        } else {
            WindowInsetsCompat.Builder().build()
        }

        // The returned Rect takes a_2's fields a, b_3, c and d as left, top, right and bottom.
        val checkedBounds = a_2(bounds)
        return Rect(checkedBounds.a, checkedBounds.b_3, checkedBounds.c, checkedBounds.d)
    }

    /**
     * It broadcasts only when some stream reports active music. The broadcast carries the action
     * QiblaDirectionsMusicService with command "pause" and ServiceCheck false.
     */
    fun pauseMusicIfPlaying(context: Context) {
        val audioService = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioService.isMusicActive) {
            val broadcastIntent = Intent("QiblaDirectionsMusicService").apply {
                putExtra("command", "pause")
                putExtra("ServiceCheck", false)
            }
            context.sendBroadcast(broadcastIntent)
        }
    }

    /**
     * Any exception from starting the chooser is printed and swallowed, so the caller gets no
     * failure signal.
     */
    fun shareText(activity: Context, subject: String, body: String) {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
                type = "text/plain"
            }
            activity.startActivity(Intent.createChooser(sendIntent, "Share via"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Helper: capitalize first character (simple helper)
    fun String.capitalize(): String {
        // Only a leading lowercase character is titlecased, using the root locale; an empty string
        // comes back unchanged.
        return replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    }

    fun isOnline(context: Context?): Boolean = GeneralUtils.isNetworkAvailable(context)

    fun setupWindow(activity: ComponentActivity) = PermissionUtils.applyEdgeToEdge(activity)

    fun showPlayServicesDialog(activity: Activity) = GeneralUtils.showUpdatePlayServicesDialog(activity)
}
