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
     * Default returns null, so an interceptor that doesn't override this adds no response when
     * ResourceCacheInterceptor walks the offline interceptors.
     */
    fun intercept(view: WebView?, resourceRequest: IWebResourceRequest?): IWebResourceResponse? {
        return null
    }

    interface Chain {
        fun request(): Request

        @Throws(Exception::class)
        fun proceed(request: Request): Response?
    }
}
