/*
 * Tests two String extensions that return null instead of throwing: formatOrNull, which formats
 * with the given arguments, and toIntOrNullSafe, which parses whole numbers. A null receiver
 * formats as "" and parses as null.
 */
package com.didi.sdk.tools.utils.ktx

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StringKtxTest {
    @Test
    fun formatsAndParsesNumbers() {
        assertEquals("3 km", "%d km".formatOrNull(3))
        assertEquals(12, "12".toIntOrNullSafe())
    }

    @Test
    fun badInputGivesNullInsteadOfThrowing() {
        // A %d given a String fails to format, and the error becomes null.
        assertNull("%d km".formatOrNull("three"))
        // Decimal text is not a whole number, so it parses as null.
        assertNull("12.5".toIntOrNullSafe())
    }

    @Test
    fun aNullReceiverFormatsAsEmptyAndParsesAsNull() {
        assertEquals("", null.formatOrNull(3))
        assertNull(null.toIntOrNullSafe())
    }
}
