/*
 * Adapts an Android WebView ClientCertRequest to the wa.ClientCertRequest interface by forwarding
 * each call to the wrapped request. When the wrapped request is null, the getters return null (the
 * port returns -1) and the actions do nothing.
 */
package hybrid.webkit

import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

@RequiresApi(21)
class ClientCertRequestWrapper(val clientCertRequest: ClientCertRequest?) : wa.ClientCertRequest {
    override fun cancel() {
        clientCertRequest?.cancel()
    }

    override fun getHost(): String? {
        return clientCertRequest?.host
    }

    override fun getKeyTypes(): Array<String?>? {
        return clientCertRequest?.keyTypes
    }

    // -1 when there is no wrapped request
    override fun getPort(): Int {
        return clientCertRequest?.port ?: -1
    }

    override fun proceed() {
        // To continue without a client certificate, this calls the platform's ignore(), not its
        // proceed().
        clientCertRequest?.ignore()
    }

    override fun provideCertificate(privateKey: PrivateKey?, chain: Array<X509Certificate?>?) {
        // Supplying a key and chain is the case that maps to the platform's proceed().
        clientCertRequest?.proceed(privateKey, chain)
    }

    override fun getAcceptedIssuers(): Array<Principal?>? {
        return clientCertRequest?.principals
    }

    override fun getTag(): Any? {
        // This returns the wrapped platform request itself, which may be null.
        return clientCertRequest
    }
}
