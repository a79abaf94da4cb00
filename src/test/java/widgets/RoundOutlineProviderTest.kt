/*
 * Lays a View out at 200 by 100 pixels and checks that RoundOutlineProvider gives an outline
 * covering the whole view with a ten dp corner radius.
 */
package widgets

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoundOutlineProviderTest {

    @Test
    fun roundsTheWholeViewWithATenDpRadius() {
        val view = View(ApplicationProvider.getApplicationContext())
        view.layout(0, 0, 200, 100)
        val outline = Outline()

        RoundOutlineProvider(view, 1).getOutline(view, outline)

        val bounds = Rect()
        outline.getRect(bounds)
        assertEquals(Rect(0, 0, 200, 100), bounds)
        // The radius is in pixels and scales with density: at density 2 it must be 20, within
        // 0.01.
        assertEquals(10f * view.resources.displayMetrics.density, outline.radius, 0.01f)
    }
}
