/*
 * Writes a NotificationConfig into a platform Parcel under Robolectric and reads it back through
 * CREATOR, expecting an object equal to the one written.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities.locationSelection

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationConfigTest {

    /** A notification setting survives being parcelled (the flag travels as an int). */
    @Test
    fun flagSurvivesAParcel() {
        val parcel = Parcel.obtain()
        NotificationConfig(true).writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so it is rewound to 0 before reading; otherwise
        // CREATOR would read past the data.
        parcel.setDataPosition(0)

        assertEquals(NotificationConfig(true), NotificationConfig.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
