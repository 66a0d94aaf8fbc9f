package cb

import db.Request
import db.Response
import java.io.IOException
import ra.WebView
import wa.IWebResourceRequest
import wa.IWebResourceResponse

interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): Response?

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "replace with intercept(chain: Chain): IWebResourceResponse",
        replaceWith = ReplaceWith(expression = "intercept(chain: Chain)")
    )
    /**
     * By default the request goes to intercept(chain), whose chain ends there: a miss gives null,
     * and ResourceCacheInterceptor goes on to the next offline interceptor.
     */
    fun intercept(view: WebView?, resourceRequest: IWebResourceRequest?): IWebResourceResponse? {
        val request = Request(resourceRequest?.url)
        return intercept(object : Chain {
            override fun request() = request

            override fun proceed(request: Request): Response? = null
        })
    }

    interface Chain {
        fun request(): Request

        @Throws(Exception::class)
        fun proceed(request: Request): Response?
    }
}
