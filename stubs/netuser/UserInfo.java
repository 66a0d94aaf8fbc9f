// Stand-in for the new network library's user info (the library is not part of this project).
package netuser;

import java.util.List;

public interface UserInfo {
    String getUid();

    String getUrl();

    List<String> getWhiteList();

    List<String> getBlackList();

    boolean isEnabled();
}
