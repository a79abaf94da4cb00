package qibla.compass.finddirection.hijricalendar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import qibla.compass.finddirection.hijricalendar.presentation.activities.LanguageFullActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity
import java.time.Duration

/**
 * The start command (README): runs the app from its manifest under Robolectric. Creates the
 * application, starts the launcher intent's activity, lets the main looper run, follows each
 * activity it starts, prints the texts each screen shows and saves a screenshot of the last one
 * under target/. Run with -Dtest=StartApp; surefire's default run leaves it out (no Test suffix).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: " + app.javaClass.name)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        var opener: Activity? = null
        var steps = 0
        while (intent != null && steps++ < 6) {
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            activity = controller.setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            println("activity: " + activity.javaClass.name)
            texts(activity.window.decorView).forEach { println("  text: $it") }
            val started = intent
            intent = shadowOf(activity).nextStartedActivity
            if (intent == null && act(activity)) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                intent = shadowOf(activity).nextStartedActivity
                if (intent == null && activity.isFinishing && opener != null) {
                    // A screen opened for a result (the onboarding paywall) closed: its opener gets the result and goes on.
                    shadowOf(opener).receiveResult(started, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
                    intent = shadowOf(opener).nextStartedActivity
                    activity = opener
                }
            }
            if (!activity.isFinishing) opener = activity
        }
        val root = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshot.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + out.absolutePath)
    }

    /** What the person does on a screen that waits for them; false where nothing is to be done. */
    private fun act(activity: Activity): Boolean {
        val tap: View? = when (activity) {
            // The first run's "Get started".
            is SplashActivity -> buttons(activity.window.decorView).firstOrNull { it.text.toString().equals("Get started", true) }
            // The first run's language screen: its done mark keeps the language shown.
            is LanguageFullActivity -> activity.binding?.avatarImageRef
            else -> null
        }
        if (tap != null) {
            println("  tap: " + ((tap as? TextView)?.text ?: activity.resources.getResourceEntryName(tap.id)))
            tap.performClick()
            return true
        }
        if (activity is OldPremiumActivity) {
            // The onboarding paywall is left with back, unpaid.
            println("  back")
            activity.onBackPressedDispatcher.onBackPressed()
            return true
        }
        return false
    }

    private fun buttons(view: View): List<android.widget.Button> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is android.widget.Button -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
