/*
 * Drives PlayNamesActivity under Robolectric with its shadow media player. Each test builds the
 * activity through its full start, presses its play and next buttons, and checks three things: the
 * image shown, the alphabetCount position and the player's state. The @Before hook runs before
 * every activity is built, so each MediaPlayer the activity creates reports the same duration.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities.names

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import qibla.compass.finddirection.hijricalendar.domain.models.NamesObject

@RunWith(RobolectricTestRunner::class)
class PlayNamesActivityTest {

    @Before
    fun recitation() {
        // The raw recitation placeholder is given the length of the real one (the last entry ends at 142714 ms).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(142714, 0) }
    }

    private fun activity() = Robolectric.buildActivity(PlayNamesActivity::class.java).setup().get()

    /**
     * createdFromResId is the drawable resource the ImageView's image was loaded from, which the
     * tests compare with NamesObject.imageList entries.
     */
    private fun shownImage(activity: PlayNamesActivity) = shadowOf(activity.imageView!!.drawable).createdFromResId

    @Test
    fun showsTheFirstNameAndMovesToTheNextOnItsButton() {
        val activity = activity()
        activity.playButton!!.performClick()
        assertEquals(NamesObject.imageList[0], shownImage(activity))

        activity.nextButton!!.performClick()
        assertEquals(1, activity.alphabetCount)
        assertEquals(NamesObject.imageList[1], shownImage(activity))
    }

    @Test
    fun playbackStateFollowsPlayAndPause() {
        val activity = activity()
        activity.playButton!!.performClick()
        assertTrue(activity.mediaPlayer!!.isPlaying)
        assertFalse(activity.isPausedState)

        // A second press of the same button pauses the player rather than starting it again.
        activity.playButton!!.performClick()
        assertFalse(activity.mediaPlayer!!.isPlaying)
        assertTrue(activity.isPausedState)
    }

    @Test
    fun theNameReachedIsKeptWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(PlayNamesActivity::class.java).setup()
        controller.get().playButton!!.performClick()
        controller.get().nextButton!!.performClick()
        controller.get().nextButton!!.performClick()

        // recreate() destroys and rebuilds the activity through saved instance state; after two
        // presses of next the rebuilt activity must still read 2.
        assertEquals(2, controller.recreate().get().alphabetCount)
    }
}
