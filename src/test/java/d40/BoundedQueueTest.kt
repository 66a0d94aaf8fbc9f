/*
 * Checks BoundedQueue's eviction of the oldest item, the optional eviction listener, its skipping
 * of null items, and that a capacity of 0 still accepts an item.
 */
package d40

import org.junit.Assert.assertEquals
import org.junit.Test

class BoundedQueueTest {
    @Test
    fun evictsTheOldestItemAndTellsTheListener() {
        val evicted = mutableListOf<String>()
        // With capacity 2, adding A, B, C evicts A, and A is passed to the listener.
        val queue = BoundedQueue<String>(2) { evicted.add(it) }
        listOf("A", "B", "C").forEach(queue::add)
        assertEquals(listOf("A"), evicted)
        // drain returns the remaining items in order and leaves the queue empty.
        assertEquals(listOf("B", "C"), queue.drain())
        assertEquals(0, queue.size())
    }

    @Test
    fun nullItemsAreIgnored() {
        val evicted = mutableListOf<String?>()
        val queue = BoundedQueue<String?>(1) { evicted.add(it) }
        queue.add("A")
        // A null is not stored, and it does not push A out.
        queue.add(null)
        assertEquals(listOf("A"), queue.toList())
        assertEquals(emptyList<String?>(), evicted)
    }

    @Test
    fun evictsWithoutAListener() {
        val queue = BoundedQueue<String>(1)
        queue.add("A")
        queue.add("B")
        assertEquals(listOf("B"), queue.toList())
    }

    /**
     * The timeout turns a hang in add at capacity 0 into a failure instead of a stalled run.
     */
    @Test(timeout = 5000)
    fun aQueueWithoutCapacityStillTakesItems() {
        val queue = BoundedQueue<String>(0)
        queue.add("A")
        assertEquals(listOf("A"), queue.toList())
    }
}
