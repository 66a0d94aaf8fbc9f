package zb;

import android.net.Uri;

import com.didi.onehybrid.FusionEngine;

import java.util.Iterator;
import java.util.Set;

public class WhitelistChecker
{
    // When the whitelist check is enabled, a matching URL is only allowed if its host matches a whitelisted host.
    public static boolean isAllowedUrl(String url)
    {
        // Defaults to allowed, so every URL passes when the condition below is false.
        boolean result = true;

        if (FusionEngine.getInstance().getWhiteListConfig().isEnabled()) {
            Set<String> hosts = FusionEngine.getInstance().getWhiteListConfig().getHosts();
            String host = Uri.parse(url).getHost();

            // Only URLs accepted by UrlHelper.isHttp are checked; others stay allowed.
            if (UrlHelper.isHttp(url)) {
                // Denied until a host matches, so an empty host set rejects these URLs.
                result = false;

                for (Iterator<String> it = hosts.iterator(); it.hasNext();) {
                    if (UrlHelper.hostMatches(host, it.next())) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }
}
