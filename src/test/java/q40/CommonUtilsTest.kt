/*
 * Exercises CommonUtils helpers under Robolectric: screen and headset checks on the default
 * emulated device, array spread, hex parsing, zip packing, sensor flattening and a one-day age
 * check. Each input is small enough that its expected output can be worked out by hand.
 */
package q40

import com.didichuxing.tracklib.model.SensorData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    @Test
    fun deviceChecksArrayStatsZipAndHex() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(CommonUtils.isScreenOn(app))
        assertFalse(CommonUtils.isWiredHeadsetOn(app))
        // The expected 3.0 is 4.0 minus 1.0, and the largest value is not at either end of the
        // array.
        assertEquals(3.0, CommonUtils.getMaxDiff(doubleArrayOf(1.0, 4.0, 2.0)), 0.0)
        // Hex is read two digits per byte, either case: "0a" gives 10 and "FF" gives -1 as a
        // signed byte.
        assertArrayEquals(byteArrayOf(0x0A, 0xFF.toByte()), CommonUtils.hexToBytes("0aFF"))
        val zip = ZipInputStream(ByteArrayInputStream(CommonUtils.zipBytes("track".toByteArray(), "t.txt")))
        assertEquals("t.txt", zip.nextEntry.name)
        assertEquals("track", zip.readBytes().decodeToString())
    }

    @Test
    fun sensorSamplesAreInterleavedAndOldTimesCompared() {
        val samples = listOf(SensorData(1, floatArrayOf(1f, 2f, 9f)), SensorData(2, floatArrayOf(3f, 4f, 9f)))
        // Only the first two values of each sample are kept, in sample order, so the third value
        // 9f never appears.
        assertArrayEquals(doubleArrayOf(1.0, 2.0, 3.0, 4.0), CommonUtils.sensorDataToArray(samples), 0.0)
        // A time exactly 24 hours back already counts as older, while a timestamp of 0 returns
        // false even though it is far in the past.
        assertTrue(CommonUtils.isOlderThanOneDay(System.currentTimeMillis() - 24 * 60 * 60 * 1000L))
        assertFalse(CommonUtils.isOlderThanOneDay(0))
    }
}
