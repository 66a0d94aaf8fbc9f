/*
 * Builds an in-memory key store that holds at most the one given certificate, makes the platform's
 * X509 trust manager from it, and passes every client check, server check and issuer query to that
 * manager. The store must be loaded before the certificate goes in, and both must happen before
 * the factory is initialised from it.
 */
package ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the servers whose chain leads to the one given certificate; with none given, no server.
 */
public class CertificateTrustManager implements X509TrustManager {

    public final X509TrustManager delegate;

    public CertificateTrustManager(X509Certificate certificate) throws KeyStoreException, NoSuchAlgorithmException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try {
            // Loading with a null stream makes an empty store, and setCertificateEntry would throw
            // on a store that was never loaded.
            keyStore.load(null, null);
        } catch (Exception e) {
            // Any load failure is rethrown as a KeyStoreException, so the constructor declares
            // only its two checked exception types.
            throw new KeyStoreException(e);
        }
        if (certificate != null) {
            // As a trusted-certificate entry, the certificate becomes the anchor that the chains
            // checked below must lead to.
            keyStore.setCertificateEntry("trusted", certificate);
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        X509TrustManager found = null;
        // If the factory returns more than one X509 trust manager, the last one is used, because
        // each match overwrites found.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
            }
        }
        delegate = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
