/*
 * Checks TasbeehActivity on first open, with the first card's title and a counter of zero. It also
 * checks that the speaker mode set with one click is still set when a new instance opens. The
 * second test takes the first instance through pause, stop and destroy before building another, so
 * the new one starts only after the first has fully gone.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.os.Looper
import android.widget.TextView
import app.ui.callbacks.SpeakerMode
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qibla.compass.finddirection.hijricalendar.R

@RunWith(RobolectricTestRunner::class)
class TasbeehActivityTest {

    @Test
    fun opensWithTheTasbeehCardsAndACountOfZero() {
        val activity = Robolectric.buildActivity(TasbeehActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The first recycler child is expected to be a MaterialCardView whose first child is the
        // title TextView; either cast fails if the layout changes.
        val card = activity.binding.recycler.getChildAt(0) as MaterialCardView
        assertEquals((activity.tasbeehAdapter.items[0] as DuasItemModel).title, (card.getChildAt(0) as TextView).text.toString())
        assertEquals("0", activity.binding.counterText.text.toString())
    }

    @Test
    fun theSpeakerModeIsKeptForTheNextOpening() {
        val first = Robolectric.buildActivity(TasbeehActivity::class.java).setup()
        // One click is expected to move from the starting mode to MUTE.
        first.get().binding.btnSpeaker.performClick()
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(TasbeehActivity::class.java).setup().get()
        assertEquals(SpeakerMode.MUTE, again.currentSoundMode)
        // createdFromResId checks that the button really shows the mute drawable, not only that
        // the mode field changed.
        assertEquals(R.drawable.baseline_volume_off_24, shadowOf(again.binding.btnSpeaker.drawable).createdFromResId)
    }
}
