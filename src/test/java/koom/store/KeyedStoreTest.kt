/*
 * Checks KeyedStore, which keeps a list of elements and an optional value for each key.
 * getTypedItem and getTypedItemAt return an element only when it is a hundredninenmadlu_2, and the
 * Secondary accessors return it only when it is an Overlay. Any other type or an index past the
 * end gives null. Null keys and empty lists are ignored, and keys() is a live view of the store.
 */
package koom.store

import com.didi.common.map.model.hundredninenmadlu_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import overlay.Overlay

class KeyedStoreTest {
    @Test
    fun elementsAreKeptPerKeyAndReadByType() {
        val store = KeyedStore()
        val marker = hundredninenmadlu_2()
        val overlay = Overlay()
        // Index 0 holds the marker and index 1 the overlay, which is why each typed getter answers
        // for one index and gives null for the other.
        store.putItems("route", listOf(marker, overlay), "blue")
        store.putItemWithoutValue("car", overlay)
        assertSame(marker, store.getTypedItem("route"))
        assertNull(store.getSecondaryItem("route"))
        assertSame(overlay, store.getSecondaryItemAt("route", 1))
        assertNull(store.getTypedItemAt("route", 1))
        assertNull(store.getItemAt("route", 2))
        assertEquals("blue", store.getValue("route"))
        // Storing an item without a value still adds the key, and the value reads as null.
        assertNull(store.getValue("car"))
        assertTrue(store.containsKey("car"))
        assertEquals(setOf("route", "car"), store.snapshot().keys)
    }

    @Test
    fun nullKeysAndEmptyListsAreIgnored() {
        val store = KeyedStore()
        store.putItems("empty", emptyList(), "v")
        // The empty list and the null key are both dropped, so size stays 0.
        store.putItem(null, Overlay(), null)
        assertEquals(0, store.size())
        assertNull(store.getItems(null))
        assertFalse(store.containsKey(null))
        store.putItem("one", Overlay(), null)
        // Removing a key through keys() also removes the entry from the store.
        store.keys().remove("one")
        assertEquals(0, store.size())
    }
}
