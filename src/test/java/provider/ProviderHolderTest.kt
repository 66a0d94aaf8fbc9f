/*
 * Checks that a provider set on ProviderHolder's singleton is the one that later getInstance calls
 * return, with its names intact.
 */
package provider

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class ProviderHolderTest {
    @Test
    fun theProviderSetIsTheOneEveryoneGets() {
        ProviderHolder.getInstance().setProvider { arrayOf("a", "b") }
        assertArrayEquals(arrayOf("a", "b"), ProviderHolder.getInstance().provider.names)
    }
}
