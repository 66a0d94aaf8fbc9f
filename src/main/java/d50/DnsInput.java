/*
 * Caller-supplied settings that DnsConfig reads to set up and query HttpDns.
 */
package d50;

import androidx.annotation.NonNull;

import java.util.List;

public interface DnsInput {

    // httpDns接口地址
    String getUrl();

    String getUid();

    @NonNull
    List<String> getPreHosts();

    @NonNull
    List<String> getBlackHosts();

    boolean isAllow();
}
