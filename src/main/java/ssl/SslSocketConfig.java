/*
 * Builds a TLS SSLSocketFactory whose trust decisions come from a CertificateTrustManager made
 * from one X.509 certificate given as text; the constructor parses the certificate, initializes an
 * SSLContext with that trust manager, and keeps both.
 */
package ssl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * 使用指定证书进行校验的 SSLSocketFactory 配置
 */
public class SslSocketConfig {

    public final CertificateTrustManager trustManager;

    public final SSLSocketFactory socketFactory;

    public SslSocketConfig(String cert) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        trustManager = new CertificateTrustManager(parseCertificate(cert));
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered; null randomness uses the
        // platform default.
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        socketFactory = sslContext.getSocketFactory();
    }

    public static X509Certificate parseCertificate(String cert) {
        if (cert == null || cert.trim().isEmpty())
            return null;
        // getBytes uses the platform default charset; CertificateFactory accepts PEM text or DER
        // bytes.
        InputStream is = new ByteArrayInputStream(cert.getBytes());
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            return (X509Certificate) cf.generateCertificate(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (Throwable e) {
            }
        }
        return null;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }


}
