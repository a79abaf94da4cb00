/*
 * Sets a language code on the adapter and runs the screen's done callback in mode 3. It then
 * checks that the code and the screen-shown flag are saved to TinyDB and that MainActivity starts
 * while this screen finishes.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.os.Looper
import app.ui.callbacks.LanguageFullCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageFullActivityTest {

    @Test
    fun choosingALanguageSavesItAndOpensMain() {
        val activity = Robolectric.buildActivity(LanguageFullActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // A row tap stores the row's code in the adapter; the last step of "done" applies it.
        activity.localizationAdapter.items = "ar"
        // The callback is invoked directly with mode 3, without a button click.
        LanguageFullCallback(activity, 3).invoke()

        // The key read here must match the one the callback writes, or the empty default comes
        // back and the check fails.
        assertEquals("ar", activity.tinyDB.getString("Locale.Helper.Selected.Language", ""))
        assertTrue(activity.tinyDB.getBoolean("FULL_LANG_SCREEN_CHECK"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
