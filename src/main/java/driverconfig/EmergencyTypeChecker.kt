/*
 * Decides whether to report an emergency state to the emergency policy: three checks run in order,
 * the first that holds returns true, and false is returned otherwise.
 */
package driverconfig

import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.tools.utils.env.EnvChecker
import policy.EmergencyPolicy
import status.StatusManager

class EmergencyTypeChecker : EmergencyPolicy.Checker() {
    override fun isEmergencyType(isEmergencyType: Boolean): Boolean {
        with(EnvChecker.Companion) {
            val dsContext = AppEnvironment.getInstance().appContext
            if (isForcedEmergency(dsContext)) {
                return true
            }

            // The incoming flag is inverted here: with status enabled, false in gives true, while
            // true in falls through to the offline check.
            if (StatusManager.getInstance().isEnabled() && !isEmergencyType) {
                return true
            }

            // Offline and not connected counts as an emergency.
            if (!OnlineStateBusinessService.getInstance().isOnline() &&
                !isConnected(AppEnvironment.getInstance().appContext)
            ) {
                return true
            }
        }

        return false
    }
}
