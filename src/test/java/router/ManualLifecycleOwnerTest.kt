/*
 * Tests that ManualLifecycleOwner is CREATED as soon as it is built, so LiveData accepts an
 * observer. destroy moves it to DESTROYED, which makes LiveData drop that observer.
 */
package router

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManualLifecycleOwnerTest {
    @Test
    fun ownerIsCreatedAtOnceAndDestroyedByHand() {
        val owner = ManualLifecycleOwner()
        assertEquals(Lifecycle.State.CREATED, owner.lifecycle.currentState)
        val data = MutableLiveData<String>()
        data.observe(owner) {}
        assertTrue(data.hasObservers())
        owner.destroy()
        assertEquals(Lifecycle.State.DESTROYED, owner.lifecycle.currentState)
        assertFalse(data.hasObservers())
    }
}
