package wa

/** Other names the hybrid files use for the request and response interfaces. */
typealias IWebResourceRequest = WebResourceRequest
typealias ResourceRequest = WebResourceRequest
typealias IWebResourceResponse = WebResponse
typealias ErrorResponse = WebResponse
