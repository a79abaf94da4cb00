/*
 * Checks QiblaBearing.fromLocation against expected bearings for London, Jakarta and New York,
 * each within one degree.
 */
package app.geo

import org.junit.Assert.assertEquals
import org.junit.Test

class QiblaBearingTest {
    @Test
    fun bearingMatchesKnownQiblaDirections() {
        assertEquals(118.99, QiblaBearing.fromLocation(51.5074, -0.1278), 1.0) // London
        assertEquals(295.15, QiblaBearing.fromLocation(-6.2088, 106.8456), 1.0) // Jakarta
        assertEquals(58.48, QiblaBearing.fromLocation(40.7128, -74.0060), 1.0) // New York
    }
}
