/*
 * Helpers for embedded web pages and display. validateView reads a WebView's original URL and
 * passes it to isTrustedHost, which accepts it only when the URL's host equals, or is a
 * dot-separated subdomain of, an entry in the list built by initTrustedHosts. The remaining
 * methods format byte counts with two decimals, report the SDK level and show a short toast
 * through the application context.
 */
package jy;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebUtils {

    /**
     * validate current web url
     */
    public static boolean validateView(WebView view) {
        // A null view skips the check and falls through to false.
        if (view != null) {
            final String url = view.getOriginalUrl();
            DebugLog.log("validateUrl:" + url);

            if (isTrustedHost(url)) {
                DebugLog.log("validateUrl:true");
                return true;
            }
        }

        DebugLog.log("validateUrl:false");
        return false;
    }

    /**
     * 判断是否可信域名
     */
    public static boolean isTrustedHost(String url) {
        // The list is rebuilt on every call, and the static trustedHosts field is reassigned each
        // time.
        final List<String> trustedHosts = initTrustedHosts();
        for (String host : trustedHosts) {
            try {
                // A null url makes the URI constructor throw NullPointerException, which the catch
                // turns into false.
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }
                // Despite its name, scheme holds the URI host.
                String scheme = uri.getHost();
                if (TextUtils.isEmpty(scheme)) {
                    // An empty host cannot match any entry, so the loop stops and the method
                    // returns false.
                    break;
                }

                // Both sides are lowercased, so host comparison ignores case.
                host = host.toLowerCase();
                scheme = scheme.toLowerCase();

                // The leading dot keeps "xtollpass.example" from matching "tollpass.example" while
                // "pay.tollpass.example" still matches.
                if (scheme.endsWith("." + host)) {
                    return true;
                }
                if (scheme.equals(host)) {
                    return true;
                }
                continue;
            } catch (Exception e) {
                // Any parse failure ends the whole check with false rather than trying the next
                // host.
                return false;
            }
        }
        return false;
    }

    /**
     * 可信任的域名列表
     */
    public static List<String> trustedHosts;

    public static List<String> initTrustedHosts() {
        trustedHosts = new ArrayList<>();
        trustedHosts.add("carforum.example");
        trustedHosts.add("cmbchina.com");
        trustedHosts.add("shared.bikeshare.example");
        trustedHosts.add("short.example");
        trustedHosts.add("food-service.example");
        trustedHosts.add("ride-main.example");
        trustedHosts.add("ride-pool.example");
        trustedHosts.add("ride-corp.example");
        trustedHosts.add("ride-transit.example");
        trustedHosts.add("ride-platform.example");
        trustedHosts.add("ride-wallet.example");
        trustedHosts.add("ride-auto.example");
        trustedHosts.add("ride-commerce.example");
        trustedHosts.add("ride-assets.example");
        trustedHosts.add("ride-cab.example");
        trustedHosts.add("pubassets.cabhail.example");
        trustedHosts.add("tollpass.example");
        trustedHosts.add("graph.qq.com");
        trustedHosts.add("app-center.techcorp.example");
        trustedHosts.add("quickcab.example");
        trustedHosts.add("ride-bike.bikeshare.example");
        trustedHosts.add("ride-bike.bikeshare.example");
        trustedHosts.add("qa-shared.bikeshare.example");
        trustedHosts.add("render-pre.alipay.com");
        trustedHosts.add("render.alipay.com");
        trustedHosts.add("testbed.example");
        trustedHosts.add("link.ride-main.example");
        trustedHosts.add("trial.techcorp.example");
        trustedHosts.add("cabhail.example");
        trustedHosts.add("paybridge.example");
        trustedHosts.add("carcare.example");
        trustedHosts.add("techcorp.example");
        trustedHosts.add("partner-info.example");
        trustedHosts.add("shuttlebus.example");
        trustedHosts.add("insurer.example");
        trustedHosts.add("zmxy.com.cn");
        return trustedHosts;
    }

    /**
     * 格式化文件大小
     * <p>
     * 1024 bytes  => 1KB
     *
     * @param size 文件大小
     * @return 格式化的文件大小
     */
    public static String formatSize(long size) {
        // Each unit is used only while its value is at least 1. Example: 1023 gives "1023B", 1536
        // gives kb 1.5 and "1.50KB", and sizes past 1024 GB stay in GB, such as "2048.00GB".
        // Negative sizes fall into the bytes case.
        String strSize = size + "B";
        double dSize = (size * 1.0);

        double kb = dSize / 1024;
        if (kb < 1) {
            return strSize;
        }

        double mb = dSize / (1024 * 1024);
        if (mb < 1) {
            return formatDouble(kb) + "KB";
        }

        double gb = dSize / (1024 * 1024 * 1024);
        if (gb < 1) {
            return formatDouble(mb) + "MB";
        }

        return formatDouble(gb) + "GB";
    }

    /**
     * 保留两位小数
     *
     * @param doubleValue 要处理的double值
     * @return 保留两位小数后的字符串
     */
    public static String formatDouble(double doubleValue) {
        // Building the BigDecimal from the printed double rounds the decimal text, not the binary
        // value, so 2.675 becomes "2.68". toPlainString keeps exactly two decimals, with no
        // exponent.
        BigDecimal bigDecimal = new BigDecimal("" + doubleValue).setScale(2,
                BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toPlainString();
    }

    /**
     * 当前设备sdk版本
     *
     * @return int: see {@link android.os.Build.VERSION_CODES}
     */
    public static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static void showToast(String text) {
        // Toast.makeText needs a thread with a Looper, so callers should be on the main thread.
        Context context = SwarmUtil.getApplication();
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
