/*
 * Wraps a WebResourceRequest and answers each query with exactly what the delegate returns, nulls
 * included. The header maps and metadata handed back are the delegate's own references, not
 * copies, and the wrapper keeps no state of its own.
 */
package wa

import android.net.Uri
import ua.Metadata

/**
 * Forwards all calls to the passed in delegate.
 */
class ForwardingWebResourceRequest(private val delegate: WebResourceRequest) : WebResourceRequest {
    override fun getMethod(): String? {
        return delegate.getMethod()
    }

    override fun getUrl(): Uri? {
        return delegate.getUrl()
    }

    override fun getRequestHeaders(): Map<String, String>? {
        return delegate.getRequestHeaders()
    }

    override fun getMetadata(): Metadata? {
        return delegate.getMetadata()
    }

    override fun isForMainFrame(): Boolean {
        return delegate.isForMainFrame()
    }

    override fun getReferrer(): String? {
        return delegate.getReferrer()
    }

    override fun hasGesture(): Boolean {
        return delegate.hasGesture()
    }

    override fun getTag(): Any? {
        return delegate.getTag()
    }

    /**
     * getHeaders and getRequestHeaders each go to their own delegate method, so the wrapper does
     * nothing to make the two maps agree.
     */
    override fun getHeaders(): Map<String, String>? {
       return delegate.getHeaders()
    }

    override fun isRedirect(): Boolean {
        return delegate.isRedirect()
    }

}
