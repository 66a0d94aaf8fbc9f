/*
 * Checks StreamUtils. readText, readBytes and copyStream must move the whole stream, and text is
 * decoded as UTF-8. A stream that reports nothing available must still be read until it ends.
 * flushAndClose must still close the stream when flush throws, and must not rethrow.
 */
package j20

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class StreamUtilsTest {
    @Test
    fun streamsAreReadAndCopiedWhole() {
        // Three thousand repeats give 18000 characters, and "é" takes two bytes in UTF-8, so the
        // read must loop and must not split characters.
        val text = "héllo ".repeat(3000)
        assertEquals(text, StreamUtils.readText(ByteArrayInputStream(text.toByteArray())))
        assertArrayEquals(text.toByteArray(), StreamUtils.readBytes(ByteArrayInputStream(text.toByteArray())))
        val out = ByteArrayOutputStream()
        // A null buffer argument must be accepted for the copy.
        StreamUtils.copyStream(ByteArrayInputStream(text.toByteArray()), out, null as ByteArray?)
        assertEquals(text, out.toString("UTF-8"))
    }

    @Test
    fun aStreamThatReportsNothingAvailableIsStillReadToTheEnd() {
        // available() always returns 0 even though three bytes remain, so a reader that stopped on
        // available() would return "".
        val quiet = object : InputStream() {
            val data = ByteArrayInputStream("abc".toByteArray())
            override fun read() = data.read()
            override fun available() = 0
        }
        assertEquals("abc", StreamUtils.readText(quiet))
    }

    @Test
    fun closeIsTriedEvenWhenFlushFails() {
        var closed = false
        // flush throws IOException. The test passes only if that exception is swallowed and close
        // still runs.
        StreamUtils.flushAndClose(object : OutputStream() {
            override fun write(b: Int) {}
            override fun flush() = throw IOException("full")
            override fun close() { closed = true }
        })
        assertTrue(closed)
    }
}
