/*
 * Checks that reading SharedInstance.instance twice gives the very same object.
 */
package ab

import org.junit.Assert.assertSame
import org.junit.Test

class SharedInstanceTest {
    @Test
    fun theProcessSharesOneProvider() {
        assertSame(SharedInstance.instance, SharedInstance.instance)
    }
}
