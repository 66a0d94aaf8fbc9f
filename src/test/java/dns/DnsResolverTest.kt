/*
 * Checks DnsResolver against a local UDP server that answers queries with a hand-built response.
 * Resolving a URL's host returns the name of its CNAME record. An empty string comes back when the
 * reply has another query's ID, the URL cannot be parsed, or the server never answers.
 */
package dns

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress

/** A DNS server on 127.0.0.1:53 that answers each query with what [answer] makes of it (null: silence). */
class UdpResponder(private val answer: (ByteArray) -> ByteArray?) {
    private val socket = DatagramSocket(InetSocketAddress("127.0.0.1", 53))
    private val thread = Thread {
        // One 512-byte packet is reused for every query.
        val packet = DatagramPacket(ByteArray(512), 512)
        while (!socket.isClosed) {
            try {
                // receive blocks until a query arrives. Closing the socket makes it throw, which
                // ends the loop.
                socket.receive(packet)
            } catch (e: Exception) {
                break
            }
            // Only the received bytes are passed on. A null answer sends nothing, which leaves the
            // query unanswered.
            answer(packet.data.copyOf(packet.length))?.let {
                socket.send(DatagramPacket(it, it.size, packet.socketAddress))
            }
        }
    }.apply { start() }

    fun close() {
        // Closing the socket wakes the thread, and the join waits at most 1000 ms for it to end.
        socket.close()
        thread.join(1000)
    }
}

@RunWith(RobolectricTestRunner::class)
class DnsResolverTest {
    private var responder: UdpResponder? = null

    @After
    fun tearDown() {
        responder?.close()
    }

    /** The query, then one CNAME answer whose data is "edge" "example" and a pointer to the query's last label. */
    private fun cnameAnswer(query: ByteArray, id: ByteArray = query.copyOf(2)): ByteArray {
        val out = ByteArrayOutputStream()
        // Copies the query's two-byte ID unless the test passes another one. A different ID makes
        // the reply belong to some other query.
        out.write(id)
        out.write(byteArrayOf(0x81.toByte(), 0x80.toByte(), 0, 1, 0, 1, 0, 0, 0, 0))
        // Repeats the question section as it appeared in the query, starting after the 12-byte
        // header.
        out.write(query, 12, query.size - 12)
        val lastLabel = 12 + "www.example.".length
        // The data reads "edge", then "example", then a pointer to offset 24. It therefore
        // resolves to "edge.example.test". Its size is 1 + 4 + 1 + 7 + 2 = 15.
        val data = byteArrayOf(4) + "edge".toByteArray() + byteArrayOf(7) + "example".toByteArray() +
            byteArrayOf(0xC0.toByte(), lastLabel.toByte())
        // The answer's name points back to the question at offset 12, and its last byte gives the
        // data length.
        out.write(byteArrayOf(0xC0.toByte(), 12, 0, 5, 0, 1, 0, 0, 0, 60, 0, data.size.toByte()))
        out.write(data)
        return out.toByteArray()
    }

    @Test
    fun resolvesTheCnameFromTheFirstListedServer() {
        responder = UdpResponder { cnameAnswer(it) }
        assertEquals("edge.example.test", DnsResolver.resolve("https://www.example.test/path", "127.0.0.1,127.0.0.2"))
    }

    @Test
    fun aForeignAnswerAnUnparsableUrlOrASilentServerGiveNothing() {
        responder = UdpResponder { cnameAnswer(it, byteArrayOf(0, 0)) }
        // A reply with ID 0, 0 does not match the query, so the resolver returns an empty string.
        assertEquals("", DnsResolver.resolve("https://www.example.test/", "127.0.0.1"))
        assertEquals("", DnsResolver.resolve("not a url", "127.0.0.1"))
        responder!!.close()
        // The new responder never replies. The resolver must give up and return an empty string
        // within 5 s.
        responder = UdpResponder { null }
        val start = System.currentTimeMillis()
        assertEquals("", DnsResolver.resolve("https://www.example.test/", "127.0.0.1"))
        assertTrue(System.currentTimeMillis() - start < 5000)
    }
}
