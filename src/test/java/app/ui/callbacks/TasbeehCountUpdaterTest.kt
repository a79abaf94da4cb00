/*
 * Inflates DetailBinding under Robolectric and checks that TasbeehCountUpdater writes the four
 * TasbeehData counts into the binding's four text views.
 */
package app.ui.callbacks

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.DetailBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qibla.compass.finddirection.hijricalendar.domain.models.TasbeehData

@RunWith(RobolectricTestRunner::class)
class TasbeehCountUpdaterTest {

    /** The tasbeeh screen shows its four counts padded to two digits; longer numbers stay whole. */
    @Test
    fun showsTheFourCountsPadded() {
        // The layout is inflated through a context that carries an AppCompat theme, so AppCompat
        // widgets in it can be created.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat)
        val binding = DetailBinding.inflate(LayoutInflater.from(context))

        // The counts map in order to titleText, bodyText, subtitleText and footerText. 7 becomes
        // 07, 2 becomes 02 and 123 keeps its three digits.
        TasbeehCountUpdater(binding, TasbeehData(7, 33, 2, 123)).update()

        assertEquals("07", binding.titleText.text.toString())
        assertEquals("33", binding.bodyText.text.toString())
        assertEquals("02", binding.subtitleText.text.toString())
        assertEquals("123", binding.footerText.text.toString())
    }
}
