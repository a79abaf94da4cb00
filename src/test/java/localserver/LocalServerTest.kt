/*
 * Runs LocalServer with its default places file and checks its answers over plain HTTP. It covers
 * a nearby mosque search filtered by radius and sorted nearest first, an area with no places, and
 * two static files. The server is stopped after each test.
 */
package localserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalServerTest {
    /**
     * Port 0 is passed and every URL is built from baseUrl(), so no test names a fixed port.
     */
    private val server = LocalServer(0, LocalServer.defaultPlacesFile())

    @After
    fun stop() = server.stop()

    private fun get(path: String): ByteArray {
        val conn = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        // Each fetch asserts status 200 before reading the body, so a missing path fails here
        // instead of in JSON parsing.
        assertEquals(200, conn.responseCode)
        return conn.inputStream.use { it.readBytes() }
    }

    // The request AppDataRepository.fetchNearbyMosques makes: type mosque, radius 4000.
    private fun nearby(location: String): JsonObject = JsonParser.parseString(String(get(
        "maps/api/place/nearbysearch/json?sensor=true&key=YOUR_API_KEY&type=mosque&location=$location&radius=4000&rankBy=1"
    ))).asJsonObject

    @Test
    fun returnsOnlyPlacesWithinRadiusNearestFirst() {
        // Next to Masjid al-Jinn, 1 km north of Masjid al-Haram; Masjid Aisha (5.8 km) is beyond the radius.
        val response = nearby("21.4300,39.8275")
        assertEquals("OK", response["status"].asString)
        val names = response["results"].asJsonArray.map { it.asJsonObject["name"].asString }
        assertEquals(listOf("Masjid al-Jinn", "Masjid al-Haram"), names)
    }

    @Test
    fun areaWithoutPlacesAnswersZeroResults() {
        // No place in the file lies within 4000 m of 0,0, so the answer is ZERO_RESULTS with an
        // empty array rather than an error.
        val response = nearby("0.0,0.0")
        assertEquals("ZERO_RESULTS", response["status"].asString)
        assertEquals(0, response["results"].asJsonArray.size())
    }

    @Test
    fun servesAzanAudioAndHadithImage() {
        // Only the first four bytes of each served file are compared.
        assertArrayEquals("RIFF".toByteArray(), get("azan/makkah.mp3").copyOf(4))
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()),
            get("hadith/1.png").copyOf(4))
    }
}
