/*
 * Wraps a ClientCertRequest and hands every call unchanged to the delegate, returning its results
 * as they are, nulls included. The wrapper keeps no state, so what happens when cancel, proceed
 * and provideCertificate are mixed or repeated is decided by the delegate alone.
 */
package wa

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Forwards all calls to the passed in delegate.
 */
class ForwardingClientCertRequest(private val delegate: ClientCertRequest, context: Context) :
    ClientCertRequest {

    override fun cancel() {
        delegate.cancel()
    }

    override fun getAcceptedIssuers(): Array<Principal?>? {
        return delegate.getAcceptedIssuers()
    }

    override fun getKeyTypes(): Array<String?>? {
        return delegate.getKeyTypes()
    }

    override fun getHost(): String? {
        return delegate.getHost()
    }

    override fun provideCertificate(key: PrivateKey?, certChain: Array<X509Certificate?>?) {
        delegate.provideCertificate(key, certChain)
    }

    /**
     * getTag comes from ClientCertBase, which ClientCertRequest extends, and is forwarded the same
     * way.
     */
    override fun getTag(): Any? {
        return delegate.getTag()
    }

    override fun getPort(): Int {
        return delegate.getPort()
    }

    override fun proceed() {

        delegate.proceed()
    }

}
