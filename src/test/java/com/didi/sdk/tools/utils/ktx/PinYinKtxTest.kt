/*
 * Tests toPinyin, which turns Chinese characters into lower-case pinyin, either for the whole text
 * or for the first character only, keeps other characters as they are, and returns null for blank
 * text.
 */
package com.didi.sdk.tools.utils.ktx

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PinYinKtxTest {
    @Test
    fun chineseTurnsIntoPinyinWholeOrFirstCharacterOnly() {
        assertEquals("beijing", "北京".toPinyin(true))
        // With false, only the first character is converted and the rest of the text is dropped.
        assertEquals("bei", "北京".toPinyin(false))
    }

    @Test
    fun charactersWithoutPinyinStayAndUmlautIsWrittenV() {
        // ü is written as v, and "A1" has no pinyin, so it stays unchanged.
        assertEquals("nvA1", "女A1".toPinyin(true))
    }

    @Test
    fun blankTextHasNoPinyin() {
        // Text with only spaces gives null rather than an empty string.
        assertNull("  ".toPinyin(true))
    }
}
