/*
 * Tests the KVUtils store. Byte arrays and parcelables round-trip, and remove clears a key.
 * Nothing is written while the initialized flag is false, or under an empty key.
 */
package q40

import android.graphics.Point
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KVUtilsTest {
    @Test
    fun storesBytesAndParcelablesOnceStarted() {
        KVUtils.putBytes("track", byteArrayOf(1, 2, 3))
        KVUtils.putParcelable("pos", Point(3, 4))
        assertArrayEquals(byteArrayOf(1, 2, 3), KVUtils.getBytes("track"))
        assertEquals(Point(3, 4), KVUtils.getParcelable("pos", Point::class.java))
        KVUtils.remove("track")
        assertNull(KVUtils.getBytes("track"))
    }

    @Test
    fun nothingIsStoredBeforeInitOrUnderAnEmptyKey() {
        // With the flag cleared, the write is dropped and getMmkv returns null. The flag is set
        // again so the following reads reach the store.
        KVUtils.initialized = false
        KVUtils.putBytes("track", byteArrayOf(1))
        assertNull(KVUtils.getMmkv())
        KVUtils.initialized = true
        assertNull(KVUtils.getBytes("track"))
        KVUtils.putBytes("", byteArrayOf(1))
        assertNull(KVUtils.getBytes(""))
    }
}
