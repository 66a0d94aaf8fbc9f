/*
 * Checks ActiveSlots.hasActive. It is true when any element of the shared slots array is above
 * zero, and false after reset() or when the array is null. The array is static, so @After puts
 * back a fresh zero-filled array of four.
 */
package j1

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ActiveSlotsTest {
    @After
    fun restore() {
        ActiveSlots.slots = IntArray(4)
    }

    @Test
    fun anySlotAboveZeroIsActiveUntilReset() {
        assertFalse(ActiveSlots.hasActive())
        // Raising a single element from 0 to 1 is enough to report an active slot.
        ActiveSlots.slots[2]++
        assertTrue(ActiveSlots.hasActive())
        ActiveSlots.reset()
        assertFalse(ActiveSlots.hasActive())
    }

    @Test
    fun missingSlotsAreInactive() {
        // A null array must be treated as having no active slot rather than failing.
        ActiveSlots.slots = null
        assertFalse(ActiveSlots.hasActive())
    }
}
