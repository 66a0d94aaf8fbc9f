/*
 * Wraps a WebResponse and forwards each getter and setter to the delegate. Values set through the
 * wrapper are stored only in the delegate and are read back from it, so a set followed by a get
 * gives whatever the delegate keeps.
 */
package wa

import java.io.InputStream

/**
 * Forwards all calls to the passed in delegate.
 */
class ForwardingWebResponse(private val delegate: WebResponse) : WebResponse {
    /**
     * Status code and reason phrase pass through untouched, with no range check on statusCode
     * here.
     */
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        delegate.setStatus(statusCode, reasonPhrase)
    }

    override fun getData(): InputStream? {
        return delegate.getData()
    }

    override fun getStatusCode(): Int {
        return delegate.getStatusCode()
    }

    override fun setMimeType(mimeType: String?) {
        delegate.setMimeType(mimeType)
    }

    override fun getHeaders(): Map<String, String>? {
        return delegate.getHeaders()
    }

    override fun getMimeType(): String? {
        return delegate.getMimeType()
    }

    override fun getReasonPhrase(): String? {
        return delegate.getReasonPhrase()
    }

    override fun getEncoding(): String? {
        return delegate.getEncoding()
    }

    override fun getTag(): Any? {
        return delegate.getTag()
    }

    override fun setHeaders(headers: Map<String, String>?) {
        delegate.setHeaders(headers)
    }

    /**
     * The stream is handed over as it is; the wrapper never reads or closes it, and getData
     * returns the delegate's stream.
     */
    override fun setData(data: InputStream?) {
        delegate.setData(data)
    }

    override fun setEncoding(encoding: String?) {
        delegate.setEncoding(encoding)
    }

}
