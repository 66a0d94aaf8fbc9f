/*
 * Checks that JsonResponse builds a reply of the form code, message, result. The default is 1000
 * with "SUCCESS", and put adds entries to result. The failure form takes CODE_FAILED, which is
 * 1001, and a message, while result stays an empty object. The exact string match also fixes the
 * key order as code, message, result.
 */
package jz

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonResponseTest {
    @Test
    fun buildsTheCodeMessageResultReply() {
        val reply = JSONObject(JsonResponse(Actions.getAppealInfo).put("orderId", "42").build().json)
        assertEquals(1000, reply.getInt("code"))
        assertEquals("SUCCESS", reply.getString("message"))
        assertEquals("42", reply.getJSONObject("result").getString("orderId"))

        val failed = JSONObject(JsonResponse(Actions.submitAppeal, JsonResponse.CODE_FAILED, "no photo").build().json)
        assertEquals("""{"code":1001,"message":"no photo","result":{}}""", failed.toString())
    }
}
