/*
 * Checks merge and toJsonString. merge returns a copy in which one key is added, replaced, or
 * removed by a null value, and it starts from an empty object when the source is null. The source
 * itself is left unchanged. toJsonString maps null to null.
 */
package cn

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonUtilTest {
    @Test
    fun mergeCopiesWithTheKeyAddedReplacedOrRemoved() {
        val src = JSONObject("""{"a":1,"b":2}""")
        assertEquals("""{"a":1,"b":3}""", JsonUtil.toJsonString(JsonUtil.merge(src, "b" to 3)))
        assertEquals("""{"a":1}""", JsonUtil.merge(src, "b" to null).toString())
        assertEquals("""{"c":"x"}""", JsonUtil.merge(null, "c" to "x").toString())
        assertEquals("""{"a":1,"b":2}""", src.toString())
        assertNull(JsonUtil.toJsonString(null))
    }
}
