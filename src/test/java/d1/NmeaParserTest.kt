/*
 * Feeds NMEA sentences to NmeaParser and then a Location fix. It checks that hdop comes from the
 * kept GGA sentence whose position matches the fix, and is -1 when none does. The last test checks
 * how many sentences the parser keeps.
 */
package d1

import android.location.Location
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NmeaParserTest {
    private val parser = NmeaParser(RuntimeEnvironment.getApplication())

    private fun fix(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng }

    /**
     * Only the time and the HDOP field vary. The position is always 4807.038 N, 01131.000 E.
     */
    private fun gga(time: Int, hdop: String) = "\$GPGGA,$time,4807.038,N,01131.000,E,1,08,$hdop,545.4,M,46.9,M,,*47"

    @Test
    fun hdopOfTheLatestGgaIsReadForTheSameFix() {
        parser.onNmeaSentence(gga(123519, "0.9"), 1000L)
        // NMEA gives degrees and minutes, so 4807.038 becomes 48 + 7.038/60 ≈ 48.1173°. A fix at
        // that point matches the stored sentence and reads its HDOP of 0.9.
        parser.setLastLocation(fix(48 + 7.038 / 60, 11 + 31.0 / 60))
        assertEquals(0.9f, parser.hdop, 0f)
    }

    @Test
    fun otherFixesSentencesAndHemispheresAreHandled() {
        // A GN talker and the southern and western hemispheres are handled too. S and W become
        // negative degrees in the matching fix.
        parser.onNmeaSentence("\$GNGGA,000001,3352.000,S,15112.000,W,1,08,1.7,10.0,M,0.0,M,,*4A", 1L)
        parser.setLastLocation(fix(-(33 + 52.0 / 60), -(151 + 12.0 / 60)))
        assertEquals(1.7f, parser.hdop, 0f)
        parser.onNmeaSentence("\$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A", 2L)
        assertEquals("RMC is not kept", 1.7f, parser.hdop, 0f)

        // A fix at exactly 48°, 11° matches no kept sentence, so hdop is -1. After clear() it is
        // -1 as well.
        parser.setLastLocation(fix(48.0, 11.0))
        assertEquals(-1f, parser.hdop, 0f)
        parser.clear()
        assertEquals(-1f, parser.hdop, 0f)
    }

    @Test
    fun onlyTheLastFiveGgaSentencesAreKept() {
        // Seven GGA sentences with timestamps 1 to 7 leave only the newest MAX_MESSAGES, here 3 to
        // 7.
        for (i in 1..7) parser.onNmeaSentence(gga(i, "1.$i"), i.toLong())
        assertEquals(NmeaParser.MAX_MESSAGES, parser.messages.size)
        assertEquals(listOf(3L, 4L, 5L, 6L, 7L), parser.messages.map { it.timestamp })
    }
}
