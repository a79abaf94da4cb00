package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.os.Looper
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TasbeehActivityTest {

    @Test
    fun opensWithTheTasbeehCardsAndACountOfZero() {
        val activity = Robolectric.buildActivity(TasbeehActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val card = activity.binding.recycler.getChildAt(0) as MaterialCardView
        assertEquals((activity.tasbeehAdapter.items[0] as DuasItemModel).title, (card.getChildAt(0) as TextView).text.toString())
        assertEquals("0", activity.binding.counterText.text.toString())
    }
}
