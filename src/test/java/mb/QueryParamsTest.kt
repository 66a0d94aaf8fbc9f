/*
 * Checks splitQuery, which splits a URL's query into two strings: the decoded names and the
 * decoded values, each joined by '&' and wrapped in '&' at both ends. Pairs that have no value, or
 * that fail to decode, are left out.
 */
package mb

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QueryParamsTest {
    @Test
    fun queryIsSplitIntoDecodedNamesAndValues() {
        // The pairs a=1 and b%20c=x%2Fy give the names a and "b c" and the values 1 and x/y.
        assertArrayEquals(arrayOf("&a&b c&", "&1&x/y&"), splitQuery("https://h/p?a=1&b%20c=x%2Fy"))
    }

    @Test
    fun pairsWithoutAValueAreDropped() {
        assertArrayEquals(arrayOf("&b&", "&2&"), splitQuery("h?a&x=&b=2"))
        // A bare '?' gives only the separators, while an empty string gives two empty strings.
        assertArrayEquals(arrayOf("&", "&"), splitQuery("h?"))
        assertArrayEquals(arrayOf("", ""), splitQuery(""))
    }

    @Test
    fun aPairThatFailsToDecodeIsDroppedWhole() {
        assertArrayEquals(arrayOf("&b&", "&2&"), splitQuery("h?a=100%&b=2"))
    }
}
