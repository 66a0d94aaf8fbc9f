// Stand-in for the navigation SDK's scene presenter (the SDK is not part of this project): what a
// presenter factory hands the dispatcher; it is attached with its scene's arguments and detached.
package navbase;

import com.didichuxing.map.maprouter.sdk.base.BusinessArgs;

public interface BusinessPresenter {
    void attach(BusinessArgs args);

    void detach();
}
