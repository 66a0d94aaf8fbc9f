/*
 * Checks WildcardMatcher, where '*' stands for any run of characters, including none, and '?' for
 * exactly one, over literal, case, backtracking and null cases.
 */
package app.log

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WildcardMatcherTest {
    @Test
    fun matchesTextAgainstWildcardPattern() {
        assertTrue(WildcardMatcher.matches("app_2024.log", "app_*.l?g"))
    }

    @Test
    fun followsTheMatchingRules() {
        val cases = listOf(
            Triple("APP.log", "app.*", false), // case-sensitive
            Triple("abcbc", "*bc", true), // retries a literal at its next occurrence
            Triple("ab", "*?", true), // '?' after '*'
            Triple("a", "a*?", false), // ... still needs one character
            Triple(null, null, true),
            Triple("a", null, false),
        )
        for ((str, pattern, expected) in cases) {
            assertEquals("$str ~ $pattern", expected, WildcardMatcher.matches(str, pattern))
        }
    }
}
