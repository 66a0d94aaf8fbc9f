/*
 * scaleToInt multiplies by ten to the given power and truncates: 1.239 at 2 gives 123.
 */
package q40

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberUtilsTest {
    @Test
    fun scalesToAnIntTruncatingTheRest() {
        assertEquals(123, NumberUtils.scaleToInt(1.239, 2))
        assertEquals(15, NumberUtils.scaleToInt(1.59f, 1))
    }
}
