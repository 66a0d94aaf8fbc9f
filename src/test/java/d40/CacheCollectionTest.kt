/*
 * Adds TimestampedData items of chosen ages to CacheCollection and checks which ones it keeps,
 * along with its getLastN and getInRange reads.
 */
package d40

import com.didichuxing.tracklib.model.TimestampedData
import org.junit.Assert.assertEquals
import org.junit.Test

class CacheCollectionTest {
    private val now = System.currentTimeMillis()

    private fun item(ago: Long) = TimestampedData(now - ago)

    private fun CacheCollection<TimestampedData>.ages() = toList().map { now - it.timeStamp }

    @Test
    fun keepsItemsSpacedApartWithoutRepeatedTimes() {
        val cache = CacheCollection<TimestampedData>(60_000, false)
        cache.setInterval(1000)
        // With a 1000 ms interval, ages 5000, 4500, 4000, 4000, 6000 keep 5000, 4000 and 6000. The
        // 4500 item is only 500 ms after 5000, and the second 4000 repeats a time.
        listOf(5000L, 4500, 4000, 4000, 6000).forEach { cache.add(item(it)) }
        assertEquals(listOf(5000L, 4000, 6000), cache.ages())
    }

    @Test
    fun expiredItemsAreDroppedFromTheHead() {
        val cache = CacheCollection<TimestampedData>(3000)
        listOf(5000L, 4000, 1000, 4500).forEach { cache.add(item(it)) }
        // Ages 5000 and 4000 are gone, but 4500 stays behind the fresh 1000 item: only expired
        // items at the head are removed.
        assertEquals(listOf(1000L, 4500), cache.ages())
        assertEquals(listOf(4500L), cache.getLastN(1).map { now - it.timeStamp })
        assertEquals(listOf(1000L), cache.getInRange(now - 1000, now).map { now - it.timeStamp })
    }
}
