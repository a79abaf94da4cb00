package app.location

import app.calc.CalculationMethod
import app.calc.Madhab
import com.google.android.gms.maps.model.LatLng
import com.islamic.calendar.prayertimes.PrayerDateModel
import com.islamic.calendar.prayertimes.PrayerModel
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Expected times were worked out separately with the low-precision solar formulas (sun longitude,
 * equation of time and declination from the day number, hour angle by acos) for the same angles,
 * and agree with the published sunrise/sunset for those days.
 */
class PrayerTimeCalculatorTest {
    private val savedZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(savedZone)

    private fun times(zone: String, lat: Double, lng: Double, y: Int, m: Int, d: Int,
                      method: CalculationMethod, madhab: Madhab = Madhab.SHAFI): List<PrayerModel> {
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        val model = PrayerTimeCalculator.calculate(LatLng(lat, lng), PrayerDateModel(d, m, y), CalculationParameters(method, madhab))
        return PrayerCalculator.calculatePrayers(model)
    }

    private fun assertNear(expected: List<String>, actual: List<PrayerModel>) {
        assertEquals(6, actual.size)
        expected.zip(actual).forEachIndexed { i, (e, a) ->
            val (h, mi) = e.split(":").map { it.toInt() }
            val diff = Math.abs((a.hour * 3600 + a.minute * 60 + a.second) - (h * 3600 + mi * 60))
            assertTrue("time $i: expected $e, got $a", Math.min(diff, 86400 - diff) <= 120)
        }
    }

    @Test
    fun meccaUmmAlQuraIshaIsNinetyMinutesAfterMaghrib() {
        val t = times("Asia/Riyadh", 21.4225, 39.8262, 2024, 3, 15, CalculationMethod.UMM_AL_QURA)
        assertNear(listOf("05:13", "06:29", "12:29", "15:54", "18:30", "20:00"), t)
    }

    @Test
    fun londonWinterMuslimWorldLeague() {
        val t = times("Europe/London", 51.5074, -0.1278, 2024, 1, 15, CalculationMethod.MUSLIM_WORLD_LEAGUE)
        assertNear(listOf("05:59", "08:00", "12:10", "14:01", "16:20", "18:14"), t)
    }

    /** In June the sun stays above -17 degrees in London: Fajr and Isha take the middle of the night. */
    @Test
    fun londonSummerFajrAndIshaAtMiddleOfNight() {
        val t = times("Europe/London", 51.5074, -0.1278, 2024, 6, 21, CalculationMethod.MUSLIM_WORLD_LEAGUE)
        assertNear(listOf("01:02", "04:43", "13:02", "17:25", "21:22", "01:02"), t)
    }

    @Test
    fun karachiHanafiAsrUsesDoubleShadow() {
        val t = times("Asia/Karachi", 24.8607, 67.0011, 2024, 1, 15, CalculationMethod.KARACHI, Madhab.HANAFI)
        assertNear(listOf("05:58", "07:19", "12:41", "16:28", "18:04", "19:24"), t)
    }

    /** Inside the polar night the sun never rises: sunrise and Maghrib come out as 00:00:00. */
    @Test
    fun polarNightHasNoSunrise() {
        val t = times("Europe/Oslo", 69.6496, 18.9560, 2024, 12, 21, CalculationMethod.MUSLIM_WORLD_LEAGUE)
        assertEquals(PrayerModel(0, 0, 0), t[1])
        assertEquals(PrayerModel(0, 0, 0), t[4])
        assertEquals(11, t[2].hour)
    }
}
