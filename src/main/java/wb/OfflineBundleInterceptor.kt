/*
 * Serves a request from a locally stored offline package when one matches its URL, and otherwise
 * passes it down the interceptor chain. The URL is decoded and stripped of its query string to
 * look up a stream. On a hit, the stream is read fully into a BundleResponse marked with an
 * offline-source header and a wildcard CORS header. Either way, the request's metrics record the
 * hit (1 or 0) and the elapsed milliseconds.
 */
package wb

import bc.Logger
import cb.Interceptor
import com.didichuxing.pkg.download.OfflinePkgMgr
import db.BundleResponse
import db.Response
import upload.MimeTypes
import java.io.InputStream
import java.net.URLDecoder
import java.util.HashMap

class OfflineBundleInterceptor : Interceptor {

    private val TAG = "OfflineBundleInterceptor"
    override fun intercept(chain: Interceptor.Chain): Response? {
        val request = chain.request()
        val startTime = System.currentTimeMillis()
        val url = request.url?.toString() ?: ""

        // The lookup runs only for a non-empty URL while the offline switch is enabled; otherwise
        // the request always goes on to the chain.
        val offlinePath: InputStream? = if (url.isNotEmpty() && OfflineSwitch.isEnabled()) {
            val decodeUrl = URLDecoder.decode(url, "UTF-8")

            // look the package up without the query string
            val indexQues = decodeUrl.indexOf("?")
            val offlineBundlePath = if (indexQues != -1) {
                decodeUrl.substring(0, indexQues)
            } else {
                decodeUrl
            }
            val pkgOffline = OfflinePkgMgr.getInstance().getPkgOffline(offlineBundlePath)
            Logger.log(TAG, "try get Offline bundle path:$offlineBundlePath")
            pkgOffline
        } else {
            Logger.log(TAG, "url is empty or OfflineBundle is not init")
            null
        }

        if (offlinePath != null) {
            val bundleResponse = BundleResponse()
            bundleResponse.setCharset("UTF-8")
            // The MIME type is taken from the original, undecoded URL, query included, not from
            // the lookup path.
            val mimeType = MimeTypes.getMimeType(url)
            Logger.log(TAG, "request url mimeType is $mimeType")
            bundleResponse.setMimeType(mimeType)
            bundleResponse.setData(offlinePath.use { it.readBytes() })
            bundleResponse.setStatusCode(1)
            bundleResponse.setResponseHeaders(HashMap<String, String>().apply {
                put("fusion_source", "offline")
                put("Access-Control-Allow-Origin", "*")
            })
            Logger.log(TAG, "offline bundle hit  $url")
            request.metrics?.hit = 1
            request.metrics?.duration = System.currentTimeMillis() - startTime
            return bundleResponse
        } else {
            request.metrics?.hit = 0
            request.metrics?.duration = System.currentTimeMillis() - startTime
            return chain.proceed(request)
        }
    }
}
