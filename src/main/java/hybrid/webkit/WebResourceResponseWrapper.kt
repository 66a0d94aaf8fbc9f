/*
 * Adapts a platform WebResourceResponse to the wa.WebResponse interface by reading and writing
 * straight through to the wrapped object, so each setter changes that same response. When it is
 * null, the getters return null (the status code returns -1) and the setters do nothing. Members
 * marked RequiresApi(21) use status, reason and header calls that exist only from API level 21.
 */
package hybrid.webkit

import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import java.io.InputStream
import wa.WebResponse

class WebResourceResponseWrapper(private val webResourceResponse: WebResourceResponse?) : WebResponse {

    override fun getMimeType(): String? {
        return webResourceResponse?.mimeType
    }

    override fun getEncoding(): String? {
        return webResourceResponse?.encoding
    }

    // -1 when there is no wrapped response
    @RequiresApi(21)
    override fun getStatusCode(): Int {
        return webResourceResponse?.statusCode ?: -1
    }

    @RequiresApi(21)
    override fun getReasonPhrase(): String? {
        return webResourceResponse?.reasonPhrase
    }

    @RequiresApi(21)
    override fun getHeaders(): Map<String, String>? {
        return webResourceResponse?.responseHeaders
    }

    override fun getData(): InputStream? {
        return webResourceResponse?.data
    }

    override fun setMimeType(mimeType: String?) {
        webResourceResponse?.mimeType = mimeType
    }

    override fun setEncoding(encoding: String?) {
        webResourceResponse?.encoding = encoding
    }

    @RequiresApi(21)
    override fun setHeaders(responseHeaders: Map<String, String>?) {
        webResourceResponse?.responseHeaders = responseHeaders
    }

    override fun setData(data: InputStream?) {
        webResourceResponse?.data = data
    }

    @RequiresApi(21)
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        // The platform throws IllegalArgumentException for codes outside 100–299 and 400–599, and
        // for an empty or non-ASCII reason phrase.
        webResourceResponse?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    override fun getTag(): Any? {
        // This exposes the wrapped platform response, which may be null.
        return webResourceResponse
    }
}
