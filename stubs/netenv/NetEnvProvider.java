// Stand-in for the new network library's environment (the library is not part of this project):
// what the app tells it of the user, ids, hosts and context.
package netenv;

import android.content.Context;

import n50.HostFilter;
import n50.IdProvider;
import netuser.UserInfo;

public interface NetEnvProvider {
    UserInfo getUserInfo();

    IdProvider getIdProvider();

    HostFilter getHostFilter();

    Context getContext();
}
