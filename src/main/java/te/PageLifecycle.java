/*
 * Page contract: access to helper and tag, plus pause, resume, destroy and release callbacks.
 */
package te;

import com.didi.safety.onesdk.business.BusinessHelper;

public interface PageLifecycle {

    BusinessHelper getHelper();

    String getTag();

    void release();

    void onPause();

    void onResume();

    void onDestroy();

}
