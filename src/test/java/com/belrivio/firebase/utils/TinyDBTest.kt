/*
 * Checks that TinyDB reads back a stored double and returns the caller's default for a key never
 * written.
 */
package com.belrivio.firebase.utils

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TinyDBTest {

    // The saved location (putDouble) is what the prayer-time and map screens read back later.
    @Test
    fun savedLocationIsReadBackAndMissingOneGivesDefault() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        TinyDB(context).putDouble("latitude", 21.4224698)

        // The value is written through a new TinyDB and read through getInstance, so both must
        // reach the same stored data. A delta of 0.0 demands an exact match.
        assertEquals(21.4224698, TinyDB.getInstance(context).getDouble("latitude", 0.0), 0.0)
        assertEquals(0.0, TinyDB.getInstance(context).getDouble("longi", 0.0), 0.0)
    }
}
