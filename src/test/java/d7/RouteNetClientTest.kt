/*
 * Runs RouteNetClient's download and upload against a MockWebServer. It checks the bytes each one
 * returns, the HTTP method and body the server received, and that an error status throws
 * IOException.
 */
package d7

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RouteNetClientTest {
    /**
     * The server is bound to loopback, and port 0 lets the system pick a free port for each test.
     */
    private val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun stop() = server.shutdown()

    @Test
    fun downloadsAndUploadsRouteBytes() {
        // Responses are served in the order they were queued: the bytes 1, 2, 3 go to download and
        // "ok" goes to upload.
        server.enqueue(MockResponse().setBody(Buffer().write(byteArrayOf(1, 2, 3))))
        server.enqueue(MockResponse().setBody("ok"))
        assertArrayEquals(byteArrayOf(1, 2, 3), RouteNetClient.download(server.url("/route").toString()))
        assertArrayEquals("ok".toByteArray(), RouteNetClient.upload(server.url("/trace").toString(), byteArrayOf(9, 8)))
        // Requests are taken in the order they arrived, so download is checked as a GET of /route
        // before the upload.
        assertEquals("GET /route", server.takeRequest().let { "${it.method} ${it.path}" })
        val upload = server.takeRequest()
        assertEquals("POST", upload.method)
        // The upload is a POST whose body is exactly the given bytes.
        assertArrayEquals(byteArrayOf(9, 8), upload.body.readByteArray())
    }

    @Test(expected = IOException::class)
    fun aFailedRequestThrows() {
        // A 500 status makes download throw IOException instead of returning the error body.
        server.enqueue(MockResponse().setResponseCode(500))
        RouteNetClient.download(server.url("/route").toString())
    }
}
