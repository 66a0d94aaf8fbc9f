/*
 * Reports dock interactions to the tracker provider, one method per event key, each sending page
 * and two dock status fields.
 */
package dock

import com.didi.sdk.business.api.TrackerProvider
import kotlin.jvm.JvmStatic

class DockTracker {

    companion object {
        /**
         * JvmStatic lets Java callers write DockTracker.trackClick without going through
         * Companion.
         */
        @JvmStatic
        fun trackClick(page: String, dock_status: String, dock_status_sub: String) {
            // A new map is built on every call, so callers never share or reuse one.
            TrackerProvider.get()
                    .track("hh_dri_dock_ck", mutableMapOf<String, Any>(
                        "page" to page,
                        "dock_status" to dock_status,
                        "dock_status_sub" to dock_status_sub
                    ))
        }

        /**
         * Same three fields as trackClick, reported under a separate switch event key.
         */
        @JvmStatic
        fun trackSwitch(page: String, dock_status: String, dock_status_sub: String) {
            TrackerProvider.get()
                    .track("hh_dri_dock_sw", mutableMapOf<String, Any>(
                        "page" to page,
                        "dock_status" to dock_status,
                        "dock_status_sub" to dock_status_sub
                    ))
        }
    }
}
