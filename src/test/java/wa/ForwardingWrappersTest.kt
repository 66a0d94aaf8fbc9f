/*
 * Checks that the Forwarding classes pass each call through to what they wrap. Two of them wrap a
 * platform WebResourceResponse and ClientCertRequest behind the hybrid wrapper types; the other
 * two wrap plain WebResourceRequest and ReportingPolicy implementations. Fakes record every call
 * in a list so that order and arguments can be compared. For the two wrapped platform objects,
 * getTag returns the platform object itself.
 */
package wa

import android.net.Uri
import android.webkit.ClientCertRequest
import android.webkit.WebResourceResponse
import hybrid.webkit.ClientCertRequestWrapper
import hybrid.webkit.WebResourceResponseWrapper
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.Metadata

@RunWith(RobolectricTestRunner::class)
class ForwardingWrappersTest {
    @Test
    fun platformResponsesAndCertRequestsAreReachedThroughTheWrappers() {
        val platform = WebResourceResponse("text/html", "utf-8", "<p/>".byteInputStream())
        val response = ForwardingWebResponse(WebResourceResponseWrapper(platform))
        // Setters reach the platform response: status and headers are read back from platform
        // itself, while the reason phrase and MIME type come back through the forwarding object.
        response.setStatus(404, "Not Found")
        response.setHeaders(mapOf("X-A" to "1"))
        response.setMimeType("text/plain")
        assertEquals(404, platform.statusCode)
        assertEquals("Not Found", response.getReasonPhrase())
        assertEquals(mapOf("X-A" to "1"), platform.responseHeaders)
        assertEquals("text/plain", response.getMimeType())
        assertSame(platform, response.getTag())

        val calls = mutableListOf<String>()
        // A lambda Principal whose name is CN=pages; the same array must come back from
        // getAcceptedIssuers.
        val issuers = arrayOf<Principal?>(Principal { "CN=pages" })
        val certRequest = object : ClientCertRequest() {
            override fun getKeyTypes() = arrayOf("RSA")
            override fun getPrincipals() = issuers
            override fun getHost() = "pages.example"
            override fun getPort() = 443
            override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate>?) { calls += "proceed" }
            override fun ignore() { calls += "ignore" }
            override fun cancel() { calls += "cancel" }
        }
        // Besides the wrapped request, the forwarding object takes the application context.
        val cert = ForwardingClientCertRequest(ClientCertRequestWrapper(certRequest), RuntimeEnvironment.getApplication())
        // provideCertificate(null, null) ends in proceed on the platform request, the no-argument
        // proceed ends in ignore, and cancel ends in cancel, in that order.
        cert.provideCertificate(null, null)
        cert.proceed()
        cert.cancel()
        assertEquals(listOf("proceed", "ignore", "cancel"), calls)
        assertArrayEquals(issuers, cert.getAcceptedIssuers())
        assertEquals("pages.example:443", "${cert.getHost()}:${cert.getPort()}")
        assertSame(certRequest, cert.getTag())
    }

    @Test
    fun requestsAndReportingPoliciesPassEveryCallOn() {
        // Every getter is answered by the wrapped request, including the extended getTag,
        // getHeaders and isRedirect.
        val request = ForwardingWebResourceRequest(object : WebResourceRequest {
            override fun getMethod() = "GET"
            override fun getUrl(): Uri = Uri.parse("https://pages.example/")
            override fun getRequestHeaders() = mapOf("A" to "1")
            override fun getMetadata(): Metadata? = null
            override fun isForMainFrame() = true
            override fun getReferrer() = "https://ref.example/"
            override fun hasGesture() = true
            override fun getTag() = "tag"
            override fun getHeaders() = mapOf("B" to "2")
            override fun isRedirect() = true
        })
        assertEquals(listOf("GET", "https://pages.example/", mapOf("A" to "1"), true, "https://ref.example/", true, "tag", mapOf("B" to "2"), true),
            listOf(request.method, request.url.toString(), request.requestHeaders, request.isForMainFrame, request.referrer,
                request.hasGesture(), request.tag, request.headers, request.isRedirect))

        val flags = mutableListOf<String>()
        val policy = ForwardingReportingPolicy(object : ReportingPolicy {
            override fun setReport(report: Boolean) { flags += "report=$report" }
            override fun setReportPending(report: Boolean) { flags += "pending=$report" }
            override fun setAllowReporting(allowReporting: Boolean) { flags += "allow=$allowReporting" }
            override fun getTag() = "policy"
        })
        // Each setter reaches the wrapped policy with its value unchanged and in call order; the
        // tag is appended last for a single comparison.
        policy.setReport(true)
        policy.setReportPending(false)
        policy.setAllowReporting(true)
        assertEquals(listOf("report=true", "pending=false", "allow=true", "policy"), flags + policy.getTag())
    }
}
