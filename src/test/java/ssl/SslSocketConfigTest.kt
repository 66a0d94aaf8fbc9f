/*
 * Tests that SslSocketConfig trusts only the given PEM certificate. A client built from its socket
 * factory and trust manager reaches a local HTTPS MockWebServer holding that certificate. The
 * handshake fails for another certificate, an empty string or non-certificate text.
 * parseCertificate returns null for blank input.
 */
package ssl

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.InetAddress
import javax.net.ssl.SSLException

class SslSocketConfigTest {
    private val server = MockWebServer()

    private fun certificate() = HeldCertificate.Builder()
        .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1").build()

    private fun get(config: SslSocketConfig): String {
        val client = OkHttpClient.Builder().sslSocketFactory(config.getSocketFactory(), config.trustManager).build()
        return client.newCall(Request.Builder().url(server.url("/")).build()).execute().use { it.body!!.string() }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun trustsOnlyTheServerOfTheGivenCertificate() {
        val serverCertificate = certificate()
        // false turns off tunnel-proxy mode, so the server speaks TLS directly.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(serverCertificate).build().sslSocketFactory(), false)
        server.enqueue(MockResponse().setBody("hello"))
        server.start(InetAddress.getByName("127.0.0.1"), 0)

        assertEquals("hello", get(SslSocketConfig(serverCertificate.certificatePem())))
        for (other in listOf(certificate().certificatePem(), "", "not a certificate")) {
            try {
                get(SslSocketConfig(other))
                // Reaching this line means the request succeeded, so the loop fails unless every
                // other input ends in an SSLException.
                throw AssertionError("trusted a server with another certificate: $other")
            } catch (expected: SSLException) {
            }
        }
        assertNull(SslSocketConfig.parseCertificate("  "))
    }
}
