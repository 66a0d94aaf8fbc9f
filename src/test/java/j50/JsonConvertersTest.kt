/*
 * Checks that JsonConverters round-trips IP record lists, string lists and maps, and falls back on
 * bad input. The map's Int 60 reads back as the Double 60.0, so numbers in maps come back as
 * doubles. A null list writes "", a null text reads as an empty list, and malformed text reads as
 * an empty map.
 */
package j50

import com.didiglobal.lolly.data.IpRecord
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonConvertersTest {
    @Test
    fun columnsRoundTripAndEmptyOrBadTextReadsEmpty() {
        val ips = listOf(IpRecord("127.0.0.1"), IpRecord("::1"))
        assertEquals(ips, JsonConverters.ipRecordsFromJson(JsonConverters.ipRecordsToJson(ips)))
        assertEquals(listOf("a", "b"), JsonConverters.stringListFromJson(JsonConverters.stringListToJson(listOf("a", "b"))))
        assertEquals(mapOf("ttl" to 60.0), JsonConverters.jsonToMap(JsonConverters.mapToJson(mapOf("ttl" to 60))))

        assertEquals("", JsonConverters.stringListToJson(null))
        assertEquals(emptyList<String>(), JsonConverters.stringListFromJson(null))
        assertEquals(emptyMap<String, Any>(), JsonConverters.jsonToMap("{not json"))
    }
}
