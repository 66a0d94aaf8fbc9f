/*
 * Reads whole input streams into bytes or decoded text, copies between streams through a fixed
 * buffer, and closes streams while swallowing failures. readText and readBytes size an
 * ExposingByteArrayOutputStream from a caller estimate, which defaults to input.available(). They
 * pump the data into it with copyStream, then read its internal buffer. The read and copy methods
 * never close the streams they are given, so callers pair them with flushAndClose or closeQuietly.
 */
package j20

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import kotlin.math.max

object StreamUtils {
    val EMPTY_BYTES = ByteArray(0)
    const val DEFAULT_BUFFER_SIZE = 8192

    @JvmOverloads
    @Throws(IOException::class)
    fun readText(
        input: InputStream,
        approxStringLength: Int = input.available(),
        charsetName: String = "UTF-8"
    ): String {
        val stream = ExposingByteArrayOutputStream(max(0, approxStringLength))
        // A negative estimate is clamped to 0 for the initial capacity, and a non-positive one
        // falls back to an 8192-byte copy buffer; an available() of 300 gives both a 300-byte
        // capacity and a 300-byte buffer.
        copyStream(input, stream, if (approxStringLength <= 0) 8192 else approxStringLength)
        // Decodes straight from the internal array over its first size() bytes, so no intermediate
        // byte copy is made.
        return String(
            stream.buffer,
            0,
            stream.size(),
            Charset.forName(charsetName)
        )
    }

    @JvmOverloads
    @Throws(IOException::class)
    fun readBytes(input: InputStream, estimatedSize: Int = input.available()): ByteArray {
        val stream = ExposingByteArrayOutputStream(max(0, estimatedSize))
        // If the estimate exactly matched the data length, toByteArray hands back the internal
        // array uncopied.
        copyStream(input, stream)
        return stream.toByteArray()
    }

    /**
     * A null buffer delegates to the size-based overload with its 8192-byte default; otherwise
     * each chunk is written as read until read returns -1.
     */
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream, buffer: ByteArray?) {
        if (buffer != null) {
            while (true) {
                val read = input.read(buffer)
                if (-1 == read) {
                    return
                }
                output.write(buffer, 0, read)
            }
        } else {
            copyStream(input, output)
        }
    }

    /**
     * Flushes before closing so buffered data reaches the stream, and each step swallows its
     * IOException separately so close still runs when flush fails.
     */
    fun flushAndClose(outStream: OutputStream?) {
        if (outStream != null) {
            try {
                outStream.flush()
            } catch (ignored: IOException) { }
            try {
                outStream.close()
            } catch (ignored: IOException) { }
        }
    }

    @JvmOverloads
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
        val buffer = ByteArray(bufferSize)
        while (true) {
            val read = input.read(buffer)
            if (-1 == read) {
                return
            }
            output.write(buffer, 0, read)
        }
    }

    /**
     * Catches any Exception, not only IOException.
     */
    fun closeQuietly(c: Closeable?) {
        if (c != null) {
            try {
                c.close()
            } catch (ignored: Exception) { }
        }
    }

    class ExposingByteArrayOutputStream(
        initialSize: Int
    ) : ByteArrayOutputStream(initialSize) {
        // Internal buffer without copying; only the first size() bytes are valid.
        val buffer: ByteArray
            get() = buf

        // Hands out the internal buffer directly when it is exactly full, avoiding a copy.
        @Synchronized
        override fun toByteArray(): ByteArray {
            // When count equals capacity the caller gets the live array, so later writes to this
            // stream show through it; otherwise the superclass returns a copy trimmed to count.
            return if (count == buf.size) {
                buf
            } else {
                super.toByteArray()
            }
        }
    }
}
