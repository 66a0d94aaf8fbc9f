package wa

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * The arrays and their elements are all nullable, so callers must check both. Implementers also
 * provide getTag, which comes from ClientCertBase.
 */
interface ClientCertRequest : ClientCertBase {
    /**
     * Cancel this request
     */
    fun cancel()

    /**
     * Get the acceptable certificate issuers.
     */
    fun getAcceptedIssuers(): Array<Principal?>?

    /**
     * Get the acceptable types of asymmetric keys.
     */
    fun getKeyTypes(): Array<String?>?

    /**
     * Get the host name of the server requesting the certificate
     */
    fun getHost(): String?

    /**
     * Provide the private key and certificate chain for the client certificate request.
     */
    fun provideCertificate(key: PrivateKey?, certChain: Array<X509Certificate?>?)

    /**
     * Get the port number of the server requesting the certificate
     */
    fun getPort(): Int

    fun proceed()
}
