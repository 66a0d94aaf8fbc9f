/*
 * Takes the host from an HTTP URL and returns its CNAME target as found by DnsClient, or "" when
 * the URL is empty or unparsable or the lookup gives nothing.
 */
package dns;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class DnsResolver {

    private static final String DEFAULT_DNS = "114.114.114.114";

    public static String resolve(String httpUrl, String dns) {
        if (TextUtils.isEmpty(httpUrl)) {
            return "";
        }

        if (TextUtils.isEmpty(dns)) {
            dns = DEFAULT_DNS;
        } else if (dns.contains(",")) {
            dns = dns.split(",")[0];
        }

        String host = "";
        try {
            URL url = new URL(httpUrl);
            host = url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(host)) {
            return "";
        }

        DnsClient client = new DnsClient(host, dns);
        client.resolve();
        return client.getResult();
    }

}
