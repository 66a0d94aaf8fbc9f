/*
 * Checks ApiUrls and SignUtils. ApiUrls picks production or pre-release endpoints and builds RPC
 * services. SignUtils normalises queries and JSON bodies before hashing them into a sign.
 * ApiUrls.forceProd overrides the environment and is reset to null after every test. A service's
 * toString is read as its URL, with the parameter object serialised to JSON and URL-encoded after
 * SignParam=.
 */
package x0

import android.provider.Settings
import com.didichuxing.foundation.net.http.HttpMethod
import com.didichuxing.foundation.rpc.RpcService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URLDecoder

interface RecorderService : RpcService

class UploadParam(val deviceId: String, val note: String?)

@RunWith(RobolectricTestRunner::class)
class DrivingRecorderApiTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ApiUrls.forceProd = null
    }

    @Test
    fun servicesGoToTheEnvironmentsHostWithTheirParamsSigned() {
        // With forceProd null the production base URL is used; setting it to false switches
        // uploads to the pre-release URL.
        assertEquals(ApiUrls.PROD_BASE_URL, ApiUrls.getBaseUrl())
        ApiUrls.forceProd = false
        assertEquals(ApiUrls.PRE_UPLOAD_URL, ApiUrls.getUploadUrl())

        val service = ApiUrls.createService(app, RecorderService::class.java, "http://127.0.0.1:9/api", UploadParam("d1", null))
        val url = service.toString()
        assertTrue(url, url.startsWith("http://127.0.0.1:9/api/SignParam="))
        val signParam = SignUtils.extractSignParam(url)
        assertEquals("SignParam={\"deviceId\":\"d1\",\"note\":null}", URLDecoder.decode(signParam, "UTF-8"))
        assertEquals("", SignUtils.extractSignParam("http://127.0.0.1:9/api"))
    }

    @Test
    fun aSignNeedsADeviceIdAndCoversTheQueryOverTheContent() {
        // With no device id, the sign is the literal string empty.
        assertEquals("empty", SignUtils.createSign("a=1", "{}", HttpMethod.GET, true, "v1"))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")

        // Query pairs are sorted, so b=2&a=1 signs like a=1&b=2, and createSignFromJson matches
        // createSign for GET.
        val sign = SignUtils.createSign("a=1&b=2", "{\"c\":{\"y\":1,\"x\":2}}", HttpMethod.GET, true, "v1")
        assertEquals(sign, SignUtils.createSignFromJson("b=2&a=1", "{\"c\":{\"y\":1,\"x\":2}}", true, "v1"))
        // A body key also present in the query leaves the sign unchanged, while the fourth,
        // boolean argument does change it.
        assertEquals(sign, SignUtils.createSign("a=1&b=2", "{\"a\":9,\"c\":{\"y\":1,\"x\":2}}", HttpMethod.GET, true, "v1"))
        assertNotEquals(sign, SignUtils.createSign("a=1&b=2", "{\"c\":{\"y\":1,\"x\":2}}", HttpMethod.GET, false, "v1"))
        // For POST the body is trimmed and its keys sorted before signing.
        assertEquals(SignUtils.createSign("", "{\"b\":1,\"a\":2}", HttpMethod.POST, true, "v1"),
            SignUtils.createSign("", " {\"a\":2,\"b\":1} ", HttpMethod.POST, true, "v1"))
    }

    @Test
    fun queriesAndBodiesAreNormalised() {
        // Empty pairs are skipped, a key with no value maps to an empty string, and c=x=y keeps
        // only x.
        val query = SignUtils.parseQuery("&a=1&&b=&c=x=y")
        assertFalse(query.containsKey(""))
        assertEquals(mapOf("a" to "1", "b" to "", "c" to "x"), query)
        assertEquals("{\"a\":{\"b\":2,\"c\":1},\"d\":[3]}", SignUtils.sortJsonString("{\"d\":[3],\"a\":{\"c\":1,\"b\":2}}"))
        // Text that is not JSON comes back as it was given.
        assertEquals("not json", SignUtils.sortJsonString("not json"))
        // Upper-case hex of the standard MD5 digest of abc.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", SignUtils.md5("abc"))
    }
}
