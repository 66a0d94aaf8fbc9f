package zb

/** URL tests for the hybrid white list. */
object UrlHelper {
    @JvmStatic
    fun isHttp(url: String?) = url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    /** True for the host itself and for its subdomains. */
    @JvmStatic
    fun hostMatches(host: String?, whiteHost: String) =
        host != null && (host.equals(whiteHost, true) || host.endsWith(".$whiteHost", true))
}
