/*
 * Holds a response served from offline package content as plain mutable fields. Callers fill it
 * through the Response setters or the convenience setters that forward to them, and readers get
 * back whatever was set last. The status starts at 200, with no reason phrase, headers, data, mime
 * type or encoding.
 */
package db

import java.io.ByteArrayInputStream
import java.io.InputStream

/** A response served from an offline package. */
class BundleResponse : Response {
    private var mimeType: String? = null
    private var encoding: String? = null
    private var data: InputStream? = null
    private var statusCode = 200
    private var reasonPhrase: String? = null
    private var headers: Map<String, String>? = null

    fun setCharset(charset: String) = setEncoding(charset)

    /**
     * Wraps the bytes so that readers take them through getData as a stream.
     */
    fun setData(bytes: ByteArray) = setData(ByteArrayInputStream(bytes))

    /**
     * Changes only the code and leaves any earlier reason phrase in place, unlike setStatus, which
     * sets both.
     */
    fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }

    fun setResponseHeaders(headers: Map<String, String>) = setHeaders(headers)

    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        this.statusCode = statusCode
        this.reasonPhrase = reasonPhrase
    }

    override fun getData() = data

    override fun getStatusCode() = statusCode

    override fun setMimeType(mimeType: String?) {
        this.mimeType = mimeType
    }

    override fun getHeaders() = headers

    override fun getMimeType() = mimeType

    override fun getReasonPhrase() = reasonPhrase

    override fun getEncoding() = encoding

    override fun getTag(): Any? = null

    override fun setHeaders(headers: Map<String, String>?) {
        this.headers = headers
    }

    override fun setData(data: InputStream?) {
        this.data = data
    }

    override fun setEncoding(encoding: String?) {
        this.encoding = encoding
    }
}
