/*
 * Checks that CursorUtil saves and reads back the calculation method, and that unknown stored
 * names give default method and madhab values.
 */
package app.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.calc.CalculationMethod
import app.calc.Madhab
import com.belrivio.firebase.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CursorUtilTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theSavedMethodIsReadBackAndUnknownNamesFallBack() {
        CursorUtil.setCalculationMethod(context, CalculationMethod.KARACHI)
        assertEquals(CalculationMethod.KARACHI, CursorUtil.getCalculationMethod(context))

        // Unknown names are written straight into the keys CursorUtil reads, which shows the
        // fallbacks: MUSLIM_WORLD_LEAGUE for the method and SHAFI for the madhab.
        TinyDB.getInstance(context).putString("calculationkey", "NO_SUCH_METHOD")
        TinyDB.getInstance(context).putString("madhabkey", "NO_SUCH_MADHAB")
        assertEquals(CalculationMethod.MUSLIM_WORLD_LEAGUE, CursorUtil.getCalculationMethod(context))
        assertEquals(Madhab.SHAFI, CursorUtil.getMadhab(context))
    }
}
